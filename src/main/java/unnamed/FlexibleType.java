package unnamed;

/**
 * A flexible type (platform type with lower and upper bounds).
 */
public interface FlexibleType extends TypeWrapper {
}
