package unnamed;

/**
 * A type not yet computed: holds the computation that yields it.
 */
public final class TypeSource {
    public final Action<? extends TypeRef> compute;

    public TypeSource(Action<? extends TypeRef> compute) {
        this.compute = compute;
    }
}
