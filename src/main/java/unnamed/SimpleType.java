package unnamed;

/**
 * A simple (non-flexible) type.
 */
public interface SimpleType extends TypeWrapper {
}
