package unnamed;

/**
 * The class or file facade that declares callables; getJClass() is its Java class.
 */
public interface DeclarationContainer {
    Class<?> getJClass();
}
