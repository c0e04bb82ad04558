package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

/** Stand-in for Play Billing's internal iterable helper (zzz), called members only. */
public final class zzz {
    private zzz() {}

    /** The first element, or the default when there is none. */
    public static <T> T zza(Iterable<? extends T> items, T defaultValue) {
        Iterator<? extends T> iterator = items.iterator();
        return iterator.hasNext() ? iterator.next() : defaultValue;
    }
}
