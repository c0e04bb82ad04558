package unnamed;

/**
 * Null-safe equality and hash folding for value objects.
 */
public final class ae0 {

    private ae0() {
    }

    public static boolean i(final Object a, final Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Equal when both are null, or of one length with equal elements in order. */
    public static boolean j(final Object[] a, final Object[] b) {
        if (a == null || b == null || a.length != b.length) {
            return a == b;
        }
        for (int n = 0; n < a.length; n++) {
            if (!i(a[n], b[n])) {
                return false;
            }
        }
        return true;
    }

    /** Folds the object's hash (0 for null) into the running hash. */
    public static int k(final int hash, final Object obj) {
        return hash * 37 + (obj != null ? obj.hashCode() : 0);
    }
}
