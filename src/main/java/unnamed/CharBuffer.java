package unnamed;

/**
 * The characters of a header value, read by index while parsing.
 */
public class CharBuffer {

    public final char[] chars;

    public CharBuffer(final String text) {
        this.chars = text.toCharArray();
    }
}
