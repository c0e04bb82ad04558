package unnamed;

/**
 * Subscriber that can reject an item, so upstream does not count it against the request.
 */
public interface ConditionalItemSubscriber<T> extends ItemSubscriber<T> {
    /** @return true if the item was consumed, false if dropped */
    boolean tryOnNext(T t);
}
