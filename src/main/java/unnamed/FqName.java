package unnamed;

/**
 * A package's fully qualified name.
 */
public interface FqName {
}
