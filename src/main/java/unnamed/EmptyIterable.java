/*
 * Shared empty sequence whose iterator yields nothing; dropping any count returns the same
 * instance, which is created once in the static initializer.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class EmptyIterable implements Sequence, DroppableSequence {
    public static final EmptyIterable INSTANCE;

    @Override
    public Iterator iterator() {
        return NoItemsIterator.INSTANCE;
    }

    @Override
    public Sequence drop(int n) {
        return INSTANCE;
    }

    static {
        EmptyIterable instance = new EmptyIterable();
        INSTANCE = instance;
    }
}
