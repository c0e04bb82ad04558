package unnamed;

/**
 * Source of items that a subscriber attaches to (reactive-streams Publisher).
 */
public interface FlowableSource<T> {
    void subscribe(ItemSubscriber<? super T> subscriber);
}
