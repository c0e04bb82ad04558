package unnamed;

/**
 * A constant value handed out by ConstantProvider.
 */
public interface Constant {
}
