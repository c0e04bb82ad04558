package unnamed;

/**
 * A classifier: a class, type parameter or type alias.
 */
public interface ClassifierDescriptor {
}
