package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Zones by short name (Joda-Time's DateTimeUtils zone names); empty until someone sets the map.
 */
public final class ZoneNameRegistry {
    public static final AtomicReference<Map<String, Zone>> zoneNames = new AtomicReference<>();
}
