package unnamed;

import org.reactivestreams.Subscriber;

/**
 * Reactive-streams subscriber that is also a Downstream of terminal signals.
 */
public interface ItemSubscriber<T> extends Subscriber<T>, Downstream<T> {
}
