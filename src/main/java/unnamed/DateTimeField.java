package unnamed;

import java.io.Serializable;

/**
 * A calendar field of one chronology, known by its type (Joda-Time's DateTimeField).
 */
public class DateTimeField implements Serializable {
    private static final long serialVersionUID = 1L;

    public final DateTimeZone type;

    public DateTimeField(DateTimeZone type) {
        this.type = type;
    }

    public DateTimeZone getType() {
        return type;
    }
}
