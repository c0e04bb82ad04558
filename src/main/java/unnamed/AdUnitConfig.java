package unnamed;

/**
 * Configuration of one interstitial ad: its ad unit id.
 */
public class AdUnitConfig {
    public final String adUnitId;

    public AdUnitConfig(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
