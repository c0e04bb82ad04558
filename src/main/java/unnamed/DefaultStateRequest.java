/*
 * A package fragment for a module and qualified name whose default state is the shared empty
 * payload.
 */
package unnamed;

public final class DefaultStateRequest extends PackageFragmentBase {
    public DefaultStateRequest(ModuleRef moduleDescriptor, QualifiedName fqName) {
        super(moduleDescriptor, fqName);
    }

    @Override
    public Payload getDefaultState() {
        return Payload.Empty.INSTANCE;
    }
}
