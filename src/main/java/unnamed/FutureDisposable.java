/*
 * Adapts a Future to a coroutine DisposableHandle: disposing cancels the future, and cancel(false)
 * lets a task that is already running finish instead of interrupting it.
 */
package unnamed;

import java.util.concurrent.Future;
import kotlinx.coroutines.DisposableHandle;

public final class FutureDisposable implements DisposableHandle {

    public final Future<?> future;

    public FutureDisposable(Future<?> future) {
        this.future = future;
    }

    @Override
    public void dispose() {
        this.future.cancel(false);
    }

    @Override
    public String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
