package unnamed;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class TerminalErrorHolder extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 3949248817947090603L;

    /**
     * Verifies if the receiver holds a Throwable and emits it to the given downstream.
     *
     * @param downstream the destination to emit the stored or terminal Throwable
     */
    public void emitTerminal(Downstream<?> downstream) {
        Throwable tempErr = ExceptionHelper.TERMINATED;
        Throwable err = this.get();

        if (err != tempErr) {
            err = this.getAndSet(tempErr);
        }

        // A null stored value means normal completion, so onComplete is signalled rather than
        // onError.
        if (err == null) {
            // operator or upstream terminated normally
            downstream.onComplete();
        } else if (err != tempErr) {
            // operator or upstream terminated with error
            downstream.onError(err);
        }
    }
}
