package unnamed;

/**
 * Error for showing an interstitial that is not loaded.
 */
public final class dn0 {

    public static ErrorInfo a(ik2 config) {
        return new ErrorInfo("Interstitial ad not loaded: " + config.c);
    }
}
