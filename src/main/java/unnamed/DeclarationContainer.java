package unnamed;

/**
 * The class or file facade that declares callables; a() is its Java class.
 */
public interface DeclarationContainer {
    Class<?> a();
}
