/*
 * A duration type backed by long constants. INFINITE is Long.MAX_VALUE and NEG_INFINITE is three
 * above Long.MIN_VALUE.
 */
package unnamed;

import java.util.Objects;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Duration implements Comparable
{
    public static final Companion Companion;
    public static final long INFINITE;
    public static final long NEG_INFINITE;
    
    static {
        Companion = new Companion(null);
        final int ignored = DurationStatic.value;
        INFINITE = Long.MAX_VALUE;
        NEG_INFINITE = -9223372036854775805L;
    }
    
    /**
     * Only strictly negative values count; 0 is not negative.
     */
    public static final boolean isNegative(final long n) {
        return n < 0L;
    }
    
    @Override
    public int compareTo(final Object o) {
        // A null argument throws NullPointerException here, and a non-Duration throws
        // ClassCastException.
        Objects.requireNonNull((Duration)o);
        int result;
        // 0 & 1 is 0, so this branch is taken and the result is 0 for any Duration argument.
        if (((int)0L & 1) == 0) {
            result = 0;
        }
        else {
            final int bit = (int)0L & 1;
            result = bit - bit;
            if (isNegative(0L)) {
                result = -result;
            }
        }
        return result;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Any two Duration objects are equal, which matches the constant 0 hash code below.
        return o instanceof Duration;
    }
    
    @Override
    public String toString() {
        return "0s";
    }
    
    @Override
    public int hashCode() {
        return (int)0L;
    }
    
    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
        }
    }
}
