/*
 * Each preset is built once as a shared static BillingResponse, so every caller gets the same
 * object for a given outcome. Several presets share a response code and differ only in their debug
 * message.
 */
package unnamed;

/** The fixed billing results the client answers with (Play Billing's documented response codes). */
public final class BillingResultPresets {
    /**
     * Success carries an empty debug message.
     */
    public static final BillingResponse OK = of(0, "");
    public static final BillingResponse SERVICE_TIMEOUT = of(-3, "Timeout communicating with service.");
    public static final BillingResponse SERVICE_DISCONNECTED = of(-1, "Service connection is disconnected.");
    /**
     * Six presets share code -2 and differ only in message, so a caller that checks only
     * responseCode cannot tell which feature was missing.
     */
    public static final BillingResponse FEATURE_NOT_SUPPORTED = of(-2, "Client does not support acknowledging purchases.");
    public static final BillingResponse SUBSCRIPTIONS_NOT_SUPPORTED = of(-2, "Client does not support subscriptions.");
    public static final BillingResponse EXTRA_PARAMS_NOT_SUPPORTED = of(-2, "Client does not support extra params.");
    public static final BillingResponse MULTI_ITEM_NOT_SUPPORTED = of(-2, "Client does not support multi-item purchases.");
    public static final BillingResponse PRODUCT_DETAILS_NOT_SUPPORTED = of(-2, "Client does not support ProductDetails.");
    public static final BillingResponse OFFER_TOKEN_NOT_SUPPORTED = of(-2, "Client does not support offer tokens.");
    public static final BillingResponse BILLING_UNAVAILABLE = of(3, "Billing service unavailable on device.");
    /**
     * Code 5 is shared by three presets, including DEVELOPER_ERROR, which reports a connection
     * already in progress.
     */
    public static final BillingResponse INVALID_PURCHASE_TOKEN = of(5, "Invalid purchase token.");
    public static final BillingResponse INVALID_PRODUCT_TYPE = of(5, "Invalid product type.");
    public static final BillingResponse DEVELOPER_ERROR = of(5, "Client is already connecting.");
    public static final BillingResponse ERROR = of(6, "An internal error occurred.");

    private BillingResultPresets() {
    }

    /**
     * Sets both public fields of a new BillingResponse; each preset above is built through here
     * once, when the class initializes.
     */
    private static BillingResponse of(int code, String message) {
        BillingResponse response = new BillingResponse();
        response.responseCode = code;
        response.debugMessage = message;
        return response;
    }
}
