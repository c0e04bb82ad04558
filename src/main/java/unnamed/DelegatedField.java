package unnamed;

import java.io.Serializable;

/**
 * Supported duration field of a given unit type (Joda-Time's BaseDurationField); TimeSpan's
 * operations are answered from the add, difference and unit-millis members subclasses supply.
 * As in UnsupportedDurationField, isZero answers "supported" and isNegative "precise".
 */
public abstract class DelegatedField extends TimeSpan implements Serializable {
    private static final long serialVersionUID = 1L;

    public final Field type;

    public DelegatedField(Field type) {
        this.type = type;
    }

    public abstract boolean isPrecise();

    public abstract long add(long instant, int value);

    public abstract long add(long instant, long value);

    public abstract int getDifference(long minuendInstant, long subtrahendInstant);

    public abstract long getDifferenceAsLong(long minuendInstant, long subtrahendInstant);

    public abstract long getUnitMillis();

    @Override
    public Field getUnit() {
        return type;
    }

    @Override
    public long getValue() {
        return getUnitMillis();
    }

    @Override
    public boolean isZero() {
        return true;
    }

    @Override
    public boolean isNegative() {
        return isPrecise();
    }

    @Override
    public long addUnits(long instant, int value) {
        return add(instant, value);
    }

    @Override
    public long addDuration(long instant, long value) {
        return add(instant, value);
    }

    @Override
    public long subtractDuration(long instant, long value) {
        if (value == Long.MIN_VALUE) {
            throw new ArithmeticException("Long.MIN_VALUE cannot be negated");
        }
        return add(instant, -value);
    }

    @Override
    public int compareTime(long minuendInstant, long subtrahendInstant) {
        return getDifference(minuendInstant, subtrahendInstant);
    }

    /** Orders fields by unit length; an unsupported field (unit 0) comes first. */
    @Override
    public int compareTo(TimeSpan other) {
        return Long.compare(getUnitMillis(), other.getValue());
    }
}
