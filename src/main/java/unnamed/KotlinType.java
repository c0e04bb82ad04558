package unnamed;

/**
 * A Kotlin type; the name the constant-value code uses for Type2.
 */
public interface KotlinType extends Type2 {
}
