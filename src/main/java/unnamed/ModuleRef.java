package unnamed;

/**
 * A module, as package fragments and constants refer to it.
 */
public interface ModuleRef extends ModuleDescriptor {
}
