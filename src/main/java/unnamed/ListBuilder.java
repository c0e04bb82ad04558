package unnamed;

import java.util.AbstractList;
<<<<<<< HEAD
import java.util.Arrays;

/**
 * A growable array list whose element count is readable as a field.
 */
public final class ListBuilder<E> extends AbstractList<E> {
    private Object[] array = new Object[10];
    public int count;

    public ListBuilder() {
=======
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

    public ListBuilder() {
        this(new ArrayList<>(), null);
    }

    private ListBuilder(List<E> items, ListBuilder<E> backing) {
        this.items = items;
        this.backing = backing;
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
>>>>>>> issue-15
    }

    @Override
    public int size() {
<<<<<<< HEAD
        return count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + count);
        }
        return (E) array[index];
=======
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        checkIsMutable();
        return items.set(index, element);
>>>>>>> issue-15
    }

    @Override
    public void add(int index, E element) {
<<<<<<< HEAD
        if (index < 0 || index > count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + count);
        }
        if (count == array.length) {
            array = Arrays.copyOf(array, count * 2);
        }
        System.arraycopy(array, index, array, index + 1, count - index);
        array[index] = element;
        count++;
        modCount++;
=======
        checkIsMutable();
        modCount++;
        items.add(index, element);
    }

    @Override
    public E remove(int index) {
        checkIsMutable();
        modCount++;
        return items.remove(index);
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return new ListBuilder<>(items.subList(fromIndex, toIndex), this);
>>>>>>> issue-15
    }
}
