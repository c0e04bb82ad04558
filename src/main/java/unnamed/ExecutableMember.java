package unnamed;

public interface ExecutableMember extends Member {
    /**
     * Redeclared from Member with KotlinType as the return type.
     */
    @Override
    KotlinType getReturnType();

    boolean isVarArgs();

    Classifier getModifiers();

    Annotations getAnnotations();

    ExecutableMember substitute(final TypeSubstitutor substitutor);
}
