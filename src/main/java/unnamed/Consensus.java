package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Settles on one value; every caller of a gets the same decision, even under races.
 */
public abstract class Consensus<T> extends nz1
{
    public static final AtomicReferenceFieldUpdater UPDATER;
    private volatile Object _consensus;
    
    public Consensus() {
        super();
        this._consensus = fs0.a_4;
    }
    
    public abstract Object propose(final T affected);
    
    public abstract void onDecided(final T affected, final Object decision);
    
    @Override
    public final Object a(final Object o) {
        Object decision;
        final Object current = decision = Consensus.UPDATER.get(this);
        // propose may run on several threads at once; only one result is ever kept.
        if (current == fs0.a_4) {
            final Object propose = this.propose((T) o);
            // Re-read after proposing, since another thread may have decided in the meantime.
            decision = Consensus.UPDATER.get(this);
            if (decision == fs0.a_4) {
                // Only the first stored proposal wins; otherwise take the one already decided.
                while (true) {
                    final boolean compareAndSet = Consensus.UPDATER.compareAndSet(this, fs0.a_4, propose);
                    if (compareAndSet) {
                        decision = propose;
                        break;
                    }
                    final Object value = Consensus.UPDATER.get(this);
                    if (value != fs0.a_4) {
                        decision = value;
                        break;
                    }
                }
            }
        }
        // Runs on every call, including those whose proposal lost, always with the decided value.
        this.onDecided((T) o, decision);
        return decision;
    }
    
    static {
        UPDATER = AtomicReferenceFieldUpdater.newUpdater(Consensus.class, Object.class, "_consensus");
    }
}
