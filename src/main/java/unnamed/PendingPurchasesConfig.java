package unnamed;

/** The pending-purchases setting handed to the billing client; the app enables it with defaults. */
public class PendingPurchasesConfig {
}
