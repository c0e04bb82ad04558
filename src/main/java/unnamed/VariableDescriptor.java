package unnamed;

/**
 * A variable or other descriptor contributed by a member scope.
 */
public interface VariableDescriptor {
}
