package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine intrinsics: building a suspend block's continuation without starting it, and the
 * continuation that resumes through the context's dispatcher.
 */
public final class e73 {

    /** The continuation that runs block with receiver and then resumes completion; nothing runs yet. */
    public static <R, T> Continuation<Unit> f(Function2 block, R receiver, Continuation<? super T> completion) {
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    /** The continuation wrapped by its context's dispatcher. */
    public static <T> Continuation<T> k(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
