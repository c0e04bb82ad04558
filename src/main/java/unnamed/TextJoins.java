package unnamed;

/**
 * Appends to a StringBuilder and gives its whole content.
 */
public final class TextJoins {

    public static String appendAll(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
