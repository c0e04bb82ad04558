package unnamed;

import java.io.Serializable;
import java.util.TimeZone;

/**
 * A time zone, known by its id (Joda-Time's DateTimeZone).
 */
public final class Zone implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String id;

    public Zone(String id) {
        this.id = id;
    }

    /** The zone of this machine. */
    public static Zone getDefault() {
        return new Zone(TimeZone.getDefault().getID());
    }
}
