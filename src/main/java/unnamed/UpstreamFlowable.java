/*
 * Keeps the one upstream source subclasses read from. Because subscribe is final, a subclass can
 * add behaviour only through subscribeActual, which receives every subscriber directly.
 */
package unnamed;

/**
 * Operator over an upstream source (RxJava's AbstractFlowableWithUpstream): subscribing runs
 * subscribeActual.
 */
public abstract class UpstreamFlowable<T, U> implements FlowableSource<U> {
    public final FlowableSource<T> source;

    public UpstreamFlowable(FlowableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribe(ItemSubscriber<? super U> subscriber) {
        subscribeActual(subscriber);
    }

    public abstract void subscribeActual(ItemSubscriber<? super U> subscriber);
}
