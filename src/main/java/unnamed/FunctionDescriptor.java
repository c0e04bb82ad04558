package unnamed;

/**
 * A function descriptor.
 */
public interface FunctionDescriptor {
}
