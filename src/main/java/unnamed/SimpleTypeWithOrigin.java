package unnamed;

/**
 * A simple type that carries a delegate type; it behaves as its origin.
 */
public final class SimpleTypeWithOrigin implements SimpleType, DelegatingType {
    public final SimpleType origin;
    public final KotlinType delegate;

    public SimpleTypeWithOrigin(SimpleType origin, KotlinType delegate) {
        this.origin = origin;
        this.delegate = delegate;
    }

    @Override
    public TypeWrapper getOrigin() {
        return origin;
    }

    @Override
    public KotlinType getDelegate() {
        return delegate;
    }

    @Override
    public ClassifierDescriptor getDeclarationDescriptor() {
        return origin.getDeclarationDescriptor();
    }
}
