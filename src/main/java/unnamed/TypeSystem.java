package unnamed;

/**
 * The type-system operations used to expand type abbreviations.
 */
public interface TypeSystem {
    TypeConstructor typeConstructor(Type type);

    /**
     * The declaration (such as a type alias) the constructor stands for, or null.
     */
    Declaration getDeclaration(TypeConstructor constructor);

    Type expandAbbreviation(Declaration declaration);

    boolean isNothing(TypeConstructor constructor);

    boolean isStubType(StubType type);

    boolean isNullableType(Type type);

    Type makeNullable(Type type);

    boolean isCapturedType(Type type);

    /**
     * The type an inline (value) class wraps, or null.
     */
    Type getInnerType(Type type);
}
