package unnamed;

import kotlin.sequences.Sequence;

/**
 * A sequence that can skip its first items without iterating them.
 */
public interface DroppableSequence<T> extends Sequence<T> {
    /** The sequence without its first n items. */
    Sequence<T> drop(int n);
}
