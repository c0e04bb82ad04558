/*
 * Holds a start and an end as plain longs, read once from two bounds at construction.
 */
package unnamed;

public class LongRange
{
    public long start;
    public long end;

    public LongRange(RangeBound start, RangeBound end)
    {
        this.start = start.getValue();
        this.end = end.getValue();
    }
}
