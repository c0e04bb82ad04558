/*
 * A lock-free decision held in _consensus, which starts at the NO_DECISION sentinel. The first
 * perform call that finds it undecided computes a proposal and tries to install it by
 * compare-and-set. Every caller then passes the stored value to onDecided and returns it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Settles on one value; every caller of perform gets the same decision, even under races.
 */
public abstract class Consensus<T> extends LockFreeOperation
{
    /**
     * Atomic access to the volatile _consensus field, bound in the static block.
     */
    public static final AtomicReferenceFieldUpdater UPDATER;
    private volatile Object _consensus;
    
    public Consensus() {
        super();
        this._consensus = CollectionUtilsKt.NO_DECISION;
    }
    
    public abstract Object propose(final T affected);
    
    public abstract void onDecided(final T affected, final Object decision);
    
    @Override
    public final Object perform(final Object o) {
        Object decision;
        final Object current = decision = Consensus.UPDATER.get(this);
        if (current == CollectionUtilsKt.NO_DECISION) {
            // Several threads may run propose at once; only one result is kept and the others are
            // dropped.
            final Object propose = this.propose((T) o);
            // Re-reading after propose skips the compare-and-set when another thread decided
            // meanwhile.
            decision = Consensus.UPDATER.get(this);
            if (decision == CollectionUtilsKt.NO_DECISION) {
                // Only the first stored proposal wins; otherwise take the one already decided.
                while (true) {
                    final boolean compareAndSet = Consensus.UPDATER.compareAndSet(this, CollectionUtilsKt.NO_DECISION, propose);
                    if (compareAndSet) {
                        decision = propose;
                        break;
                    }
                    final Object value = Consensus.UPDATER.get(this);
                    if (value != CollectionUtilsKt.NO_DECISION) {
                        decision = value;
                        break;
                    }
                }
            }
        }
        // Runs for every caller, not only the one whose proposal won, so it can see the same
        // decision several times.
        this.onDecided((T) o, decision);
        return decision;
    }
    
    static {
        UPDATER = AtomicReferenceFieldUpdater.newUpdater(Consensus.class, Object.class, "_consensus");
    }
}
