package unnamed;

/**
 * A fully qualified name.
 */
public interface QualifiedName {
}
