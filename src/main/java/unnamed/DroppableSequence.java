package unnamed;

/**
 * A sequence that can skip its first items without iterating them.
 */
public interface DroppableSequence<T> extends ItemSequence<T> {
    /** The sequence without its first n items. */
    ItemSequence<T> drop(int n);
}
