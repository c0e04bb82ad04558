package unnamed;

/**
 * Holds the module that lazy type computations read from.
 */
public final class ModuleContext {
    public final ModuleDescriptor moduleDescriptor;

    public ModuleContext(ModuleDescriptor moduleDescriptor) {
        this.moduleDescriptor = moduleDescriptor;
    }
}
