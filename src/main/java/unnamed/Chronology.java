package unnamed;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Calendar system (Joda-Time's Chronology): holds one field per field type.
 */
public abstract class Chronology implements Serializable {
    private static final long serialVersionUID = 1L;

    public final Map<DateTimeZone, DateTimeField> fields = new HashMap<>();
}
