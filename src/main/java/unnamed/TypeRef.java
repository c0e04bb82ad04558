package unnamed;

/**
 * A type handed to a type provider to convert.
 */
public interface TypeRef {
}
