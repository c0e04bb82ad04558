package unnamed;

/**
 * A class as a type provider sees it: through its type constructor.
 */
public interface ClassInfo {
    TypeConstructor getTypeConstructor();
}
