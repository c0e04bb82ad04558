package unnamed;

/**
 * Internal wrapper for waiters.
 */
public final class WaiterHolder {
    /**
     * Constructs a new holder with given waiter.
     */
    public WaiterHolder(final Waiter waiter) {
        this.waiter = waiter;
    }

    public final Waiter waiter;

    @Override
    public String toString() {
        // Renders as WaiterEB(<waiter>); a null waiter appears as "null".
        return TextBuilders.startWith("WaiterEB(").append(waiter).append(')').toString();
    }
}
