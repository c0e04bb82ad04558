package unnamed;

import java.util.Collection;

public final class UnsupportedIntrospection extends h71
{
    public static final UnsupportedIntrospection INSTANCE = new UnsupportedIntrospection();
    
    @Override
    public k42 o(final int n) {
        return null;
    }
    
    /**
     * Every other override calls this, so each one fails with the same error.
     */
    public final Void unsupported() {
        throw new UnsupportedReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }
    
    @Override
    public Class<?> a() {
        this.unsupported();
        // unsupported always throws, so this line is never reached.
        throw null;
    }
    
    @Override
    public Collection<nm0> n(final nu1 name) {
        this.unsupported();
        throw null;
    }
    
    @Override
    public Collection<iu> m() {
        this.unsupported();
        throw null;
    }
    
    @Override
    public Collection<k42> r(final nu1 name) {
        this.unsupported();
        throw null;
    }
}
