package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

/**
 * A mutable list that can be sealed read-only once built; subList gives views that write through
 * and are sealed with their backing builder.
 */
public final class ListBuilder<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> items;
    /** The builder this one is a view of, or null. */
    public final ListBuilder<E> backing;
    public boolean isReadOnly;
    /** The element count, readable as a field. */
    public int count;

    public ListBuilder() {
        this(new ArrayList<>(), null);
    }

    private ListBuilder(List<E> items, ListBuilder<E> backing) {
        this.items = items;
        this.backing = backing;
        this.count = items.size();
    }

    /** Throws UnsupportedOperationException once this list, or the one it is a view of, is read-only. */
    public void checkIsMutable() {
        if (isReadOnly) {
            throw new UnsupportedOperationException();
        }
        if (backing != null) {
            backing.checkIsMutable();
        }
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        checkIsMutable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        checkIsMutable();
        modCount++;
        items.add(index, element);
        count = items.size();
    }

    @Override
    public E remove(int index) {
        checkIsMutable();
        modCount++;
        E removed = items.remove(index);
        count = items.size();
        return removed;
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return new ListBuilder<>(items.subList(fromIndex, toIndex), this);
    }
}
