package unnamed;

/**
 * A type that stands for its origin but carries another type (its delegate) beside it.
 */
public interface DelegatingType {
    TypeWrapper getOrigin();

    KotlinType getDelegate();
}
