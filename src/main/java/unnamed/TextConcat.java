/*
 * Concatenation helpers that join two strings with a char between them, or append an int after
 * both strings.
 */
package unnamed;

/**
 * String concatenation helpers.
 */
public final class TextConcat {
    public static String concatWithChar(String left, char ch, String right) {
        return left + ch + right;
    }

    public static String concatWithInt(String left, String right, int ch) {
        return left + right + ch;
    }
}
