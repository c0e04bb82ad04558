package unnamed;

/**
 * Configuration of one interstitial ad: c is its ad unit id.
 */
public class ik2 {
    public final String c;

    public ik2(String adUnitId) {
        this.c = adUnitId;
    }
}
