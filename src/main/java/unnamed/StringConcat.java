package unnamed;

/** String joining helper: the text of each part, one after the other. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String of(String first, String second) {
        return first + second;
    }
}
