package unnamed;

/**
 * Parameters of one rewarded ad request: the ad unit id.
 */
public class AdParams {
    public final String adUnitId;

    public AdParams(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
