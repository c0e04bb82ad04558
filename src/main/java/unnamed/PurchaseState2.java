package unnamed;

/**
 * ordinal() follows declaration order: Purchased 0, Subscribed 1, Cancelled 2.
 */
public enum PurchaseState2 {
    Purchased,
    Subscribed,
    Cancelled
}
