package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A type not yet computed: holds the computation that yields it.
 */
public final class TypeSource {
    public final Function0<? extends TypeRef> compute;

    public TypeSource(Function0<? extends TypeRef> compute) {
        this.compute = compute;
    }
}
