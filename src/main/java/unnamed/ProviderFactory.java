package unnamed;

/**
 * Two overloads of resolve, chosen by the type of request passed in.
 */
public interface ProviderFactory {
    fl0 resolve(final lh request, final boolean flag);
    
    el0 resolve(final mh request, final boolean flag);
}
