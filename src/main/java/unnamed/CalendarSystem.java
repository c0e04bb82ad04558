package unnamed;

/**
 * Splits a duration into the values of a target's fields (Joda-Time's Chronology.get(period,
 * duration)); values[i] belongs to the target's field i.
 */
public interface CalendarSystem {
    int[] getValues(ValueTarget target, long duration);
}
