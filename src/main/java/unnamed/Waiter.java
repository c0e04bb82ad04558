package unnamed;

/**
 * Something suspended in a channel cell, waiting to be resumed (a marker type).
 */
public interface Waiter {
}
