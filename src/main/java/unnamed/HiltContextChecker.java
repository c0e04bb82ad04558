package unnamed;

import android.content.Context;

public final class HiltContextChecker {
    private HiltContextChecker() {
    }

    /** Whether a detached fragment still hands out its context wrapper: never here. */
    public static boolean isGetContextFixDisabled(Context context) {
        return false;
    }
}
