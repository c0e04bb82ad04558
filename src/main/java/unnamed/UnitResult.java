package unnamed;

import kotlin.Unit;

/**
 * The Unit value compiled functions return; the same object as kotlin.Unit.INSTANCE.
 */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
