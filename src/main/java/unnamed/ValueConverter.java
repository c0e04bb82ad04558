package unnamed;

/**
 * Converter that writes the values of objects of one type into a value target (Joda-Time's
 * PeriodConverter).
 */
public interface ValueConverter {
    /** The type of object this converter handles. */
    Class<?> getValueType();

    void writeValues(ValueTarget out, Object objectToWrite, CalendarSystem chrono);
}
