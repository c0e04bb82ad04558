package unnamed;

/**
 * A request that ProviderFactory resolves to an el0.
 */
public interface mh {
}
