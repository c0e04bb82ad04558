package unnamed;

/** Listener for the billing client's alternative-billing events; the app passes none. */
public interface BillingEventListener {
}
