package unnamed;

/**
 * What ProviderFactory.resolve gives for an lh request.
 */
public interface fl0 {
}
