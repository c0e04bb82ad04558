/*
 * An abstract, comparable span of time whose subclasses add, subtract and compare durations
 * against a long value and report its amount, unit and sign.
 */
package unnamed;

public abstract class TimeSpan implements Comparable <TimeSpan> {
    public abstract int compareTime(long value, long duration);

    public abstract long addDuration(long value, long duration);

    public abstract long subtractDuration(long value, long duration);

    public abstract long addUnits(long value, int duration);

    public abstract long getValue();

    public abstract Field getUnit();

    public abstract boolean isZero();

    public abstract boolean isNegative();
}
