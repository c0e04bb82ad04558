package unnamed;

/**
 * A Kotlin type: a classifier applied to arguments.
 */
public interface KotlinType extends Type {
    /**
     * The class, type parameter or type alias the type is built on; null when it has none.
     */
    ClassifierDescriptor getDeclarationDescriptor();
}
