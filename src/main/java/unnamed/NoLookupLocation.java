package unnamed;

/**
 * Where a lookup in a member scope comes from.
 */
public interface NoLookupLocation {
}
