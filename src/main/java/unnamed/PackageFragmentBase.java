package unnamed;

/**
 * A fragment of a package in a module; subclasses give its default state.
 */
public abstract class PackageFragmentBase implements PackageFragment {
    public final ModuleRef module;
    public final QualifiedName fqName;

    public PackageFragmentBase(ModuleRef module, QualifiedName fqName) {
        this.module = module;
        this.fqName = fqName;
    }

    public abstract Payload getDefaultState();
}
