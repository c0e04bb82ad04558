package unnamed;

/**
 * A request that ProviderFactory resolves to an fl0.
 */
public interface lh {
}
