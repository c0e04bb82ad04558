package unnamed;

import java.io.Serializable;

/**
 * Type of a calendar field (Joda-Time's DateTimeFieldType): it finds its field in a chronology.
 */
public class DateTimeZone implements Serializable {
    private static final long serialVersionUID = 1L;

    /** The chronology's field of this type, made on first request. */
    public DateTimeField getFieldFor(Chronology chronology) {
        synchronized (chronology.fields) {
            DateTimeField field = chronology.fields.get(this);
            if (field == null) {
                field = new DateTimeField(this);
                chronology.fields.put(this, field);
            }
            return field;
        }
    }

    /** A field type measured in a duration unit. */
    public static class Standard extends DateTimeZone {
        private static final long serialVersionUID = 1L;

        public final Field unitField;

        public Standard(Field unitField) {
            this.unitField = unitField;
        }
    }
}
