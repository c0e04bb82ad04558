package unnamed;

/** Kotlin's Unit, as Java code in this package names it. */
public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
