package unnamed;

/** Last step of compiled toString methods. */
public final class BuilderText {
    private BuilderText() {
    }

    /** Appends the value and the closing character and returns the text. */
    public static String finish(StringBuilder builder, Object value, char end) {
        return builder.append(value).append(end).toString();
    }
}
