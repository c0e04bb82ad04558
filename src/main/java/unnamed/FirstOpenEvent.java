package unnamed;

import kotlin.Pair;

public final class FirstOpenEvent extends AnalyticsEvent
{
    public FirstOpenEvent() {
        // Sends one parameter, FA_conversion set to "1"; the other arguments are null.
        super("vulcan_first_open", n12.t(new Pair<>("FA_conversion", "1")), null, null, null, null, null, null, null, 508, null);
    }
}
