package unnamed;

/**
 * Where parsing stands in a {@link CharBuffer}: the next position to read, up to an upper bound.
 */
public class ParserCursor {

    public int pos;
    public final int upperBound;

    public ParserCursor(final int pos, final int upperBound) {
        this.pos = pos;
        this.upperBound = upperBound;
    }

    public boolean atEnd() {
        return this.pos >= this.upperBound;
    }

    public void updatePos(final int pos) {
        this.pos = pos;
    }
}
