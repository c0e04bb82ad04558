package unnamed;

/**
 * A type constructor checked for being dynamic.
 */
public interface TypeConstructorRef {
}
