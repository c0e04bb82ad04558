package unnamed;

import kotlin.sequences.Sequence;

/**
 * A sequence of items (Kotlin's Sequence under this name).
 */
public interface ItemSequence<T> extends Sequence<T> {
}
