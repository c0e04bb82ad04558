package unnamed;

/**
 * A member scope as a type provider hands it out.
 */
public interface ScopeInfo {
}
