package unnamed;

/**
 * An unwrapped type: a simple or flexible type, possibly carrying an origin.
 */
public interface TypeWrapper extends KotlinType {
}
