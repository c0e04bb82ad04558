/*
 * Parses a header-style element such as "a=1;b=2" from a character buffer, starting at a cursor
 * that moves forward as it reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.ParseException;

public class NameValueParser {
    public static final NameValueParser INSTANCE = new NameValueParser();
    /**
     * A name ends at '=' or ';', and a value ends at ';'.
     */
    public static final BitSet nameStops = TokenParser.createBitSet('=', ';');
    public static final BitSet valueStops = TokenParser.createBitSet(';');

    public ParsedElement parseElements(CharBuffer charBuffer, ParserCursor cursor) throws ParseException {

        // The first pair becomes the element's own name and value; every later pair up to the end
        // becomes a parameter. For "a=1;b=2" the result is name a, value 1, with one parameter (b,
        // 2).
        NameValuePair first = this.parseNameValuePair(charBuffer, cursor);
        List<NameValuePair> list = new ArrayList<NameValuePair>();
        while (!cursor.atEnd()) {
            NameValuePair nameValuePair = this.parseNameValuePair(charBuffer, cursor);
            list.add(nameValuePair);
        }
        NameValuePair[] nameValuePairs = new NameValuePair[list.size()];
        nameValuePairs = (NameValuePair[])list.toArray(nameValuePairs);
        SimpleNameValuePair firstPair = (SimpleNameValuePair) first;
        return new SimpleHeaderElement(firstPair.name, firstPair.value, nameValuePairs);
    }

    public final NameValuePair parseNameValuePair(CharBuffer charBuffer, ParserCursor cursor) {
        TokenParser parser = TokenParser.INSTANCE;
        String token = parser.parseToken(charBuffer, cursor, nameStops);
        if (cursor.atEnd()) {
            return new SimpleNameValuePair(token, null);
        }
        // The stop character that ended the name is read directly from the buffer and skipped.
        int pos = cursor.pos;
        int indexFrom = pos;
        char ch = charBuffer.chars[indexFrom];
        cursor.updatePos(pos + 1);
        // A ';' or any other character means the name has no value, so the pair gets a null value
        // and the cursor is already past the separator.
        if (ch != '=') {
            return new SimpleNameValuePair(token, null);
        }
        String value = parser.parseToken(charBuffer, cursor, valueStops);
        // Skips the ';' after the value so the next call starts at the next name.
        if (!cursor.atEnd()) {
            cursor.updatePos(cursor.pos + 1);
        }
        return new SimpleNameValuePair(token, value);
    }
}
