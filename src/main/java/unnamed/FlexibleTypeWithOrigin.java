package unnamed;

/**
 * A flexible type that carries a delegate type; it behaves as its origin.
 */
public final class FlexibleTypeWithOrigin implements FlexibleType, DelegatingType {
    public final FlexibleType origin;
    public final KotlinType delegate;

    public FlexibleTypeWithOrigin(FlexibleType origin, KotlinType delegate) {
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
