package unnamed;

/** Transport attributes of a connection; EMPTY is the set with none. */
public final class Attributes {
    public static final Attributes EMPTY = new Attributes();

    private Attributes() {
    }
}
