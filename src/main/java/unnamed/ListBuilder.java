package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/**
 * A growable array list whose element count is readable as a field.
 */
public final class ListBuilder<E> extends AbstractList<E> {
    private Object[] array = new Object[10];
    public int count;

    public ListBuilder() {
    }

    @Override
    public int size() {
        return count;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + count);
        }
        return (E) array[index];
    }

    @Override
    public void add(int index, E element) {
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
    }
}
