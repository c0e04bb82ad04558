/*
 * A singleton declaration container for things Kotlin reflection cannot introspect. A local
 * property lookup returns null for any index, and every other query throws
 * UnsupportedReflectionError through unsupported.
 */
package unnamed;

import java.util.Collection;

public final class UnsupportedIntrospection extends DeclarationContainerImpl
{
    public static final UnsupportedIntrospection INSTANCE = new UnsupportedIntrospection();
    
    @Override
    public PropertyDescriptor getLocalProperty(final int n) {
        return null;
    }
    
    public final Void unsupported() {
        // Always throws, so the declared Void return never produces a value.
        throw new UnsupportedReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection");
    }
    
    @Override
    public Class<?> getJClass() {
        this.unsupported();
        // Only reached if unsupported returned; it lets the method end without a return value.
        throw null;
    }
    
    @Override
    public Collection<FunctionDescriptor> getFunctions(final DeclarationName name) {
        this.unsupported();
        throw null;
    }
    
    @Override
    public Collection<ConstructorDescriptor> getConstructorDescriptors() {
        this.unsupported();
        throw null;
    }
    
    @Override
    public Collection<PropertyDescriptor> getProperties(final DeclarationName name) {
        this.unsupported();
        throw null;
    }
}
