/*
 * A coroutine created inactive: the block is wrapped in an unintercepted continuation that uses
 * this coroutine as both receiver and completion. onLazyStart later dispatches it through the
 * context's interceptor, resuming it with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block is wrapped in the constructor but only started from onLazyStart.
 */
public final class LazyStartCoroutine<T> extends StandaloneCoroutine<T>
{
    public final Continuation<Unit> job;
    
    public LazyStartCoroutine(final CoroutineContext context, final Function2<? super CoroutineScope, ? super Continuation<? super T>, ?> block) {
        // Passing false marks the coroutine as not yet active.
        super(context, false);
        this.job = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }
    
    @Override
    public void onLazyStart() {
        final Continuation<Unit> job = this.job;
        try {
            CancellableResume.resumeCancellableWith(IntrinsicsKt.intercepted(job), Unit.INSTANCE, null);
        }
        catch (Throwable t) {
            // Failures while dispatching are routed to the coroutine's error handling. The throw
            // null after it marks that control does not continue.
            DispatcherFailure.rethrow(this, t);
            throw null;
        }
    }
}
