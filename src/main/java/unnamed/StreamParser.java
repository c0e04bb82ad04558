/*
 * A parser that reads from, parses into and writes to an OutputBuffer, matches literal and prefix
 * text, exposes its text, and can be reset and copied.
 */
package unnamed;

public interface StreamParser {
    void readFrom(OutputBuffer buffer) throws ParseException;

    void parseInto(OutputBuffer buffer) throws ParseException;

    void writeTo(OutputBuffer buffer);

    boolean matchesLiteral(String text);

    boolean matchesPrefix(String text);

    String getText();

    void reset();

    StreamParser copy();

    @Override
    String toString();
}
