package unnamed;

/**
 * A function descriptor, as declaration containers hand them out.
 */
public interface nm0 {
}
