package unnamed;

/** Hears the billing service connection: setup finished, or the service lost. */
public interface BillingServiceListener {
    void onBillingSetupFinished(BillingResponse billingResult);

    void onBillingServiceDisconnected();
}
