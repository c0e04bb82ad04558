/*
 * Deferred function that runs the type source's compute function and converts its result through
 * the provider's asSimpleType each time it is invoked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeferredTypeComputation extends Lambda implements Function0 {
    public final TypeProvider resolver;
    public final TypeSource typeSource;

    public DeferredTypeComputation(TypeProvider resolver, TypeSource typeSource) {
        super(0);
        this.resolver = resolver;
        this.typeSource = typeSource;
    }

    @Override
    public Object invoke() {
        return this.resolver.asSimpleType(this.typeSource.compute.invoke());
    }
}
