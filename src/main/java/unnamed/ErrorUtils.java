package unnamed;

import io.reactivex.rxjava3.exceptions.Exceptions;

/**
 * Error helpers of the stream operators.
 */
public final class ErrorUtils {
    /** Rethrows errors that must never be swallowed (VirtualMachineError, LinkageError). */
    public static void throwIfFatal(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
