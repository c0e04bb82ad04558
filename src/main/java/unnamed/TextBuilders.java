package unnamed;

/**
 * StringBuilder helpers.
 */
public final class TextBuilders {

    /**
     * A new builder holding text.
     */
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
