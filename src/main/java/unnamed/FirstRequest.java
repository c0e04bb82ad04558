package unnamed;

/**
 * A request that ProviderFactory resolves to a FirstResult.
 */
public interface FirstRequest {
}
