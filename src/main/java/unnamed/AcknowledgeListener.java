package unnamed;

/** Hears the result of acknowledging a purchase, with the purchase token. */
public interface AcknowledgeListener {
    void onAcknowledged(BillingResponse response, String token);
}
