package unnamed;

/** Marker type of the synthetic constructors Kotlin emits for default arguments; never instantiated. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
