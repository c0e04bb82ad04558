package unnamed;

/**
 * Identifies a class for a type provider.
 */
public interface ClassKey {
}
