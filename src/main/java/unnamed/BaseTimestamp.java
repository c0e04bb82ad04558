/*
 * Keeps an instant as a millisecond count with the chronology that reads it, both final and set
 * once by subclass constructors.
 */
package unnamed;

import java.io.Serializable;

/**
 * A millisecond instant in a chronology (Joda-Time's BaseDateTime).
 */
public abstract class BaseTimestamp implements Serializable {
    private static final long serialVersionUID = 1L;

    public final long millis;
    public final Chronology chronology;

    public BaseTimestamp(long millis, Chronology chronology) {
        this.millis = millis;
        this.chronology = chronology;
    }
}
