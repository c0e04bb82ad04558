package unnamed;

/** Builds the billing client's log entries: a plain event, or a failed request with its result. */
public final class BillingEvents {
    private BillingEvents() {
    }

    public static String event(int eventType) {
        return "event " + eventType;
    }

    /** reason: why it failed; operation: 2 launch, 3 acknowledge, 7 product query, 9 purchases query. */
    public static String failure(int reason, int operation, BillingResponse result) {
        return "operation " + operation + " failed (" + reason + "): " + result;
    }
}
