package unnamed;

import java.util.BitSet;

/**
 * Reads a token from a {@link CharBuffer} up to one of a set of stop characters, leaving the
 * cursor on the stop character. Whitespace around the token is dropped and each run of
 * whitespace inside it becomes one space.
 */
public class TokenParser {

    public static final TokenParser INSTANCE = new TokenParser();

    public static BitSet createBitSet(final int... chars) {
        final BitSet bitSet = new BitSet();
        for (final int ch : chars) {
            bitSet.set(ch);
        }
        return bitSet;
    }

    public String parseToken(final CharBuffer buf, final ParserCursor cursor, final BitSet stops) {
        final StringBuilder token = new StringBuilder();
        boolean whitespace = false;
        int pos = cursor.pos;
        for (; pos < cursor.upperBound; pos++) {
            final char ch = buf.chars[pos];
            if (stops.get(ch)) {
                break;
            }
            if (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n') {
                whitespace = true;
            } else {
                if (whitespace && token.length() > 0) {
                    token.append(' ');
                }
                token.append(ch);
                whitespace = false;
            }
        }
        cursor.updatePos(pos);
        return token.toString();
    }
}
