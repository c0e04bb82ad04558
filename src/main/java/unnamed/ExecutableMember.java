package unnamed;

public interface ExecutableMember extends Member {
    /**
     * Redeclared from Member with Type2 as the return type.
     */
    @Override
    Type2 getReturnType();

    boolean isVarArgs();

    Classifier getModifiers();

    Annotations getAnnotations();

    ExecutableMember substitute(final TypeSubstitutor substitutor);
}
