package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;

/**
 * Resuming a continuation cancellably.
 */
public final class CancellableResume {

    /**
     * Resumes continuation with result (a Result's value), unless the job of its context has been
     * cancelled: then it resumes with that cancellation, and onCancellation (if any) is told the
     * result was dropped.
     */
    public static <T> void resumeCancellableWith(Continuation<? super T> continuation, Object result, Function1<? super Throwable, ?> onCancellation) {
        Job job = (Job) continuation.getContext().get((CoroutineContext.Key) Job.Key);
        if (job != null && job.isCancelled()) {
            CancellationException cause = job.getCancellationException();
            if (onCancellation != null) {
                onCancellation.invoke(cause);
            }
            continuation.resumeWith(ResultKt.createFailure(cause));
        } else {
            continuation.resumeWith(result);
        }
    }
}
