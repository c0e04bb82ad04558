package unnamed;

/**
 * The name of a function, property or classifier in a member scope.
 */
public interface FunctionName {
}
