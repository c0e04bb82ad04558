package unnamed;

/**
 * The ISO-8601 calendar in one time zone (Joda-Time's ISOChronology).
 */
public final class IsoChronology extends Chronology {
    private static final long serialVersionUID = 1L;

    public final Zone zone;

    public IsoChronology(Zone zone) {
        this.zone = zone;
    }

    /** The ISO chronology in the default zone. */
    public static IsoChronology getInstance() {
        return getInstance(Zone.getDefault());
    }

    public static IsoChronology getInstance(Zone zone) {
        return new IsoChronology(zone);
    }
}
