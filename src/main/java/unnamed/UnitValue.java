package unnamed;

/** Kotlin's Unit, as Java code names it. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
