package unnamed;

/**
 * Minimal queue contract: offer reports rejection by returning false, and poll may throw any
 * Throwable, which callers must handle.
 */
public interface SimpleQueue<T> {

    /**
     * Inserts the specified element into this queue.
     *
     * @param value the value to enqueue
     * @return {@code true} if the element was added to this queue, else {@code false}
     */
    boolean offer(T value);

    /**
     * Retrieves and removes the head of this queue.
     *
     * @return the head of this queue
     */
    T poll() throws Throwable;

    /**
     * Returns {@code true} if this queue is empty; {@code false} otherwise.
     *
     * @return {@code true} if this queue is empty; {@code false} otherwise
     */
    boolean isEmpty();

    /**
     * Removes all of the elements from this queue.
     */
    void clear();

}
