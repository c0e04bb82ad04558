package unnamed;

/**
 * A property descriptor, as declaration containers hand them out.
 */
public interface k42 {
}
