package unnamed;

/**
 * An item that an ItemChecker answers questions about.
 */
public interface CheckableItem {
}
