package unnamed;

@Deprecated
public class LegacyConfigHolder
{
    public final tu config;
    
    public LegacyConfigHolder(final tu config) {
        super();
        this.config = config;
    }
}
