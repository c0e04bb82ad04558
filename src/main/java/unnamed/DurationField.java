package unnamed;

/**
 * Calendar field whose unit is a duration field (Joda-Time's BaseDateTimeField).
 */
public abstract class DurationField extends DateTimeField {
    private static final long serialVersionUID = 1L;

    public DurationField(DateTimeZone type) {
        super(type);
    }

    public abstract TimeSpan getDurationField();
}
