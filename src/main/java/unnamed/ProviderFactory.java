/*
 * Two resolve overloads, chosen by request type, each taking a boolean flag.
 */
package unnamed;

public interface ProviderFactory {
    FirstResult resolve(final FirstRequest request, final boolean flag);
    
    SecondResult resolve(final SecondRequest request, final boolean flag);
}
