package unnamed;

/**
 * Listener a caller hands to an interstitial's loadAd; the listener bridge keeps it.
 */
public interface AdsLoadedListener {
}
