/*
 * The three possible results of a purchase flow: bought, subscribed or cancelled.
 */
package unnamed;

public enum PurchaseOutcome {
    Purchased,
    Subscribed,
    Cancelled
}
