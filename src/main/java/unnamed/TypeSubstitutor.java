package unnamed;

/**
 * Substitutes type arguments into a member's types.
 */
public interface TypeSubstitutor {
}
