package unnamed;

/**
 * A constructor descriptor, as declaration containers hand them out.
 */
public interface ConstructorDescriptor {
}
