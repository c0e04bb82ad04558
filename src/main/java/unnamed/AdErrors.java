package unnamed;

/**
 * Errors for showing an ad that is not loaded.
 */
public final class AdErrors {

    public static ErrorInfo create(AdParams adParams) {
        return new ErrorInfo("Rewarded ad not loaded: " + adParams.adUnitId);
    }

    public static ErrorInfo notLoaded(AdUnitConfig config) {
        return new ErrorInfo("Interstitial ad not loaded: " + config.adUnitId);
    }
}
