package unnamed;

/**
 * Converts types for the checker that asks.
 */
public abstract class AbstractTypeProvider {
    public abstract ResolvedType asSimpleType(TypeRef type);
}
