package unnamed;

/** The Play Billing client as the app's billing code holds it: ready check and connection start. */
public abstract class BillingClientBase {
    public abstract boolean isReady();

    public abstract void startConnection(BillingServiceListener listener);
}
