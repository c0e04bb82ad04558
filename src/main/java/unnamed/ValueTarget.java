package unnamed;

/**
 * Writable list of field values, by index (Joda-Time's ReadWritablePeriod).
 */
public interface ValueTarget {
    void setValue(int index, int value);
}
