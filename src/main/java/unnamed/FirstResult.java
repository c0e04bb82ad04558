package unnamed;

/**
 * What ProviderFactory.resolve gives for a FirstRequest.
 */
public interface FirstResult {
}
