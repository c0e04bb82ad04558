package unnamed;

/**
 * The "no decision yet" marker under the name Consensus reads; it is CollectionUtilsKt.NO_DECISION.
 */
public final class fs0 {
    public static final Object a_4 = CollectionUtilsKt.NO_DECISION;
}
