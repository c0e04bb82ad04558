package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Writes the values derived from a millisecond span into a value target.
 */
public class MillisValueWriter extends AbstractValueConverter implements ValueConverter {
    /** Shared instance. */
    public static final MillisValueWriter INSTANCE = new MillisValueWriter();

    /**
     * Get the type that can be handled by this writer.
     *
     * @return the implemented type
     */
    @Override
    public Class<?> getValueType() {
        // Only MillisSpan objects are handled; writeValues casts to this type.
        return MillisSpan.class;
    }

    /**
     * Splits the millis of the given object with the calendar system and
     * stores each resulting value in the target.
     *
     * @param out    The target to write to
     * @param objectToWrite The object to write.
     * @param chrono The calendar system to use
     */
    @Override
    public void writeValues(ValueTarget out, Object objectToWrite, CalendarSystem chrono) {
        // Throws ClassCastException if objectToWrite is not a MillisSpan.
        final var d = (MillisSpan) objectToWrite;
        AtomicReference<Map<String, Zone>> zoneNames = ZoneNameRegistry.zoneNames;
        final int[] values = chrono.getValues(
            out, d.getMillis()
        );

        // Target field i receives values[i], so the calendar system decides how many fields are
        // written.
        for (var i = 0; i < values.length; i++) out.setValue(i, values[i]);
    }
}
