package unnamed;

/**
 * Finds a class descriptor by class id.
 */
public interface ClassFinder {
    /**
     * Null when the class is not known.
     */
    ClassDescriptor findClass(ClassId classId);
}
