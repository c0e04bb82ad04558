/*
 * Tests three small time-handling pieces: a per-unit field whose arithmetic always throws, a zoned
 * moment whose property survives serialization, and a writer that copies a calendar's split of a
 * millisecond span into indexed slots. The roundTrip helper sends a value through Java
 * serialization in memory, so the tests can check which identities and states come back after
 * reading.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class JodaFragmentsTest {
    /**
     * Writes the value to a byte array and reads it back as a new object graph. The unchecked cast
     * means a wrong runtime type only fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream before toByteArray flushes its buffered block data. Without that, the
        // reader could hit the end of the bytes early.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /** One unsupported field per unit type, kept through serialization; its arithmetic throws. */
    @Test
    public void unsupportedDurationFieldIsPerTypeAndThrows() throws Exception {
        Field days = new Field("days");
        UnsupportedDurationField field = UnsupportedDurationField.of(days);
        // Asking again with the same Field object gives back the cached instance.
        assertSame(field, UnsupportedDurationField.of(days));
        // Deserialization yields that same cached instance, so identity holds across a round trip.
        assertSame(field, roundTrip(field));
        // Equality goes by the field's name, so a separately built Field("days") still matches.
        assertEquals(field, new UnsupportedDurationField(new Field("days")));
        assertNotEquals(field, UnsupportedDurationField.of(new Field("weeks")));
        // compareTo gives 0 even across different unit names, so all such fields rank as equal.
        assertEquals(0, field.compareTo(UnsupportedDurationField.of(new Field("weeks"))));
        UnsupportedOperationException e =
                assertThrows(UnsupportedOperationException.class, () -> field.addDuration(0L, 1L));
        assertEquals("days field is unsupported", e.getMessage());
        assertThrows(UnsupportedOperationException.class, () -> field.addUnits(0L, 1));
        assertThrows(UnsupportedOperationException.class, () -> field.subtractDuration(0L, 1L));
        assertThrows(UnsupportedOperationException.class, () -> field.compareTime(0L, 1L));
    }

    /** A moment clones with its instant; its property serializes and finds its field again. */
    @Test
    public void zonedMomentClonesAndPropertySerializes() throws Exception {
        ZonedMoment moment = new ZonedMoment(86_400_000L, new Zone("UTC"));
        ZonedMoment copy = (ZonedMoment) moment.clone();
        assertNotSame(moment, copy);
        assertEquals(86_400_000L, copy.millis);
        // The clone is shallow: the copy gets its own millis but shares the chronology object.
        assertSame(moment.chronology, copy.chronology);

        DateTimeZone.Standard dayOfMonth = new DateTimeZone.Standard(new Field("days"));
        ZonedMoment.Property property = new ZonedMoment.Property(moment, dayOfMonth.getFieldFor(moment.chronology));
        ZonedMoment.Property restored = roundTrip(property);
        assertEquals(86_400_000L, restored.getMillis());
        assertEquals("UTC", ((IsoChronology) restored.getChronology()).zone.id);
        assertEquals("days", ((DateTimeZone.Standard) restored.getField().getType()).unitField.name);
        // After reading, the property's field is the very instance its type resolves from the
        // restored chronology.
        assertSame(restored.getField(), restored.getField().getType().getFieldFor(restored.getChronology()));
    }

    /** The calendar's split of the span's millis lands in the target, value i in field i. */
    @Test
    public void millisWriterStoresCalendarValues() {
        int[] written = new int[3];
        // Worked example for 3_723_000 ms: 3_723_000 / 3_600_000 = 1 hour; 3_723_000 / 60_000 =
        // 62, and 62 % 60 = 2 minutes; 3_723 % 60 = 3 seconds.
        CalendarSystem hoursMinutesSeconds = (target, millis) ->
                new int[] {(int) (millis / 3_600_000), (int) (millis / 60_000 % 60), (int) (millis / 1000 % 60)};
        // The sink lambda stores value v at index i. The span is a lambda cast to MillisSpan so
        // that it carries that type.
        MillisValueWriter.INSTANCE.writeValues((i, v) -> written[i] = v, (MillisSpan) () -> 3_723_000L,
                hoursMinutesSeconds);
        assertEquals("[1, 2, 3]", Arrays.toString(written));
        assertSame(MillisSpan.class, MillisValueWriter.INSTANCE.getValueType());
        // A bare Long is not a MillisSpan, so the writer's cast to its value type fails.
        assertThrows(ClassCastException.class,
                () -> MillisValueWriter.INSTANCE.writeValues((i, v) -> { }, 3_723_000L, hoursMinutesSeconds));
    }
}
