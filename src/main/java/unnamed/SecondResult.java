package unnamed;

/**
 * What ProviderFactory.resolve gives for a SecondRequest.
 */
public interface SecondResult {
}
