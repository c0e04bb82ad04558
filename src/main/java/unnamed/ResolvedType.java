package unnamed;

/**
 * A type as a type provider hands it out (a simple type).
 */
public interface ResolvedType extends TypeRef {
}
