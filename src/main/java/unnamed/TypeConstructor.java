package unnamed;

import java.util.Collection;

/**
 * The constructor of a type: what the type is built on, with its supertypes.
 */
public interface TypeConstructor {
    Collection<ResolvedType> supertypes();
}
