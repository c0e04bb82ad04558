package unnamed;

/**
 * FuseableSubscriberBase for a downstream that can reject items (RxJava's
 * BasicFuseableConditionalSubscriber); downstream is seen here with tryOnNext.
 */
public abstract class FuseableConditionalSubscriberBase<T, U> extends FuseableSubscriberBase<T, U>
        implements ConditionalItemSubscriber<T> {
    public final ConditionalItemSubscriber<? super U> downstream;

    public FuseableConditionalSubscriberBase(ConditionalItemSubscriber<? super U> downstream) {
        super(downstream);
        this.downstream = downstream;
    }
}
