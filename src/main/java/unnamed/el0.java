package unnamed;

/**
 * What ProviderFactory.resolve gives for an mh request.
 */
public interface el0 {
}
