package unnamed;

import org.reactivestreams.Subscription;

/**
 * Subscription whose items can also be pulled as a queue once fusion is agreed (RxJava's
 * QueueSubscription). requestFusion returns the mode granted, 0 for none.
 */
public interface FusionQueue<T> extends SimpleQueue<T>, Subscription {
    int requestFusion(int mode);
}
