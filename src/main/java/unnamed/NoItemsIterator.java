/*
 * A stateless iterator over nothing, shared through INSTANCE since it holds no state.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The iterator of an empty sequence.
 */
public final class NoItemsIterator implements Iterator<Object> {
    public static final NoItemsIterator INSTANCE = new NoItemsIterator();

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        // This is Iterator's contract for calling next past the end.
        throw new NoSuchElementException();
    }
}
