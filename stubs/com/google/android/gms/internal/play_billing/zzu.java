package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

/** Stand-in for Play Billing's internal immutable list (zzu), called members only. */
public final class zzu {
    private zzu() {}

    /** The empty immutable list. */
    public static <E> List<E> zzk() {
        return Collections.emptyList();
    }
}
