/*
 * A deprecated wrapper that keeps one LegacyConfig reference set at construction.
 */
package unnamed;

@Deprecated
public class LegacyConfigHolder
{
    public final LegacyConfig config;
    
    public LegacyConfigHolder(final LegacyConfig config) {
        super();
        this.config = config;
    }
}
