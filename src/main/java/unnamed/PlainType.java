package unnamed;

/**
 * A simple type as the built-ins hand it out.
 */
public interface PlainType extends SimpleType {
}
