package unnamed;

/** Kotlin's Unit, as the value a Java-written lambda returns. */
public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
