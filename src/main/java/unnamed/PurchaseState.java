/*
 * Purchase states keyed by integer codes, with a lookup from a code back to its state; the static
 * fromValue forwards to the companion's lookup.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PurchaseState {
    /**
     * DEFAULT carries -1 and is also what fromValue returns for an unknown code.
     */
    DEFAULT(-1),
    UNSPECIFIED_STATE(0),
    PURCHASED(1),
    PENDING(2),
    ;

    private final int value;

    PurchaseState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final PurchaseState fromValue(int value){
            PurchaseState purchaseState = null;
            // Scans every state and keeps the last match; the codes are distinct, so at most one
            // matches, and a code such as 3 matches none and gives DEFAULT.
            for (PurchaseState ps: PurchaseState.values()){
                if (ps.getValue() == value) {
                    purchaseState = ps;
                }
            }
            if (purchaseState == null) purchaseState = PurchaseState.DEFAULT;

            return purchaseState;
        }
    }
    public static final Companion Companion = new Companion(null);

    /** Static form of Companion.fromValue, as Kotlin callers name it. */
    public static PurchaseState fromValue(int value) {
        return Companion.fromValue(value);
    }
}
