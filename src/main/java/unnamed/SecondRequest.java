package unnamed;

/**
 * A request that ProviderFactory resolves to a SecondResult.
 */
public interface SecondRequest {
}
