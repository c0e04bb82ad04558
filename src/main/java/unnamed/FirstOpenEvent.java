/*
 * An analytics event named vulcan_first_open with one parameter, FA_conversion set to "1". The
 * remaining object arguments are null.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FirstOpenEvent extends AnalyticsEvent
{
    public FirstOpenEvent() {
        super("vulcan_first_open", MapsKt.mapOf(new Pair<>("FA_conversion", "1")), null, null, null, null, null, null, null, 508, null);
    }
}
