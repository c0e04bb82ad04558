package unnamed;

/**
 * A type as the type system sees it (opaque marker).
 */
public interface Type {
}
