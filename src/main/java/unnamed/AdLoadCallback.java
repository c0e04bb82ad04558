package unnamed;

/**
 * Listener a caller hands to an ad wrapper's loadAd.
 */
public interface AdLoadCallback {
}
