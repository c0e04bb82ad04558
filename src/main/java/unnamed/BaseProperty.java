package unnamed;

import java.io.Serializable;

/**
 * One field of an instant, seen through its chronology (Joda-Time's AbstractReadableInstantFieldProperty).
 */
public abstract class BaseProperty implements Serializable {
    private static final long serialVersionUID = 1L;

    public abstract Chronology getChronology();

    public abstract DateTimeField getField();

    public abstract long getMillis();
}
