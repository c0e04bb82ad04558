package unnamed;

/**
 * The container (class or package) that declares a property.
 */
public interface PropertyContainer extends DeclarationContainer {
}
