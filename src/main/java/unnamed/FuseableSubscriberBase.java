package unnamed;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

/**
 * Operator subscriber between an upstream and a downstream that can take part in queue fusion
 * (RxJava's BasicFuseableSubscriber). It is the downstream's subscription.
 */
public abstract class FuseableSubscriberBase<T, U> implements ItemSubscriber<T>, FusionQueue<U> {
    public final ItemSubscriber<? super U> downstream;
    public Subscription upstream;
    /** The upstream when it is itself a FusionQueue, else null. */
    public FusionQueue<T> queue;
    public boolean done;
    /** Fusion mode granted by upstream, 0 while items come through onNext. */
    public int sourceMode;

    public FuseableSubscriberBase(ItemSubscriber<? super U> downstream) {
        this.downstream = downstream;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Subscription s) {
        upstream = s;
        if (s instanceof FusionQueue) {
            queue = (FusionQueue<T>) s;
        }
        downstream.onSubscribe(this);
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public final boolean offer(U value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
