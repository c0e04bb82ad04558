package unnamed;

/**
 * A module: the unit whose built-in types constants resolve against.
 */
public interface ModuleDescriptor {
    BuiltInTypes getBuiltIns();
}
