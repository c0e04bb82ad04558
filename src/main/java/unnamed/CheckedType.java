package unnamed;

/**
 * A type checked for being Nothing.
 */
public interface CheckedType {
}
