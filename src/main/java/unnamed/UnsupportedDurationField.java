/*
 * Duration field for a Field type on which no arithmetic is supported: adding, subtracting and
 * comparing instants each throw an UnsupportedOperationException that names the type. Instances
 * are shared per type through a lazily created cache, and deserialisation goes back through the
 * same lookup. Equality and hashing use the type's name.
 */
package unnamed;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Duration field whose operations are all unsupported.
 */
public final class UnsupportedDurationField extends TimeSpan
        implements Serializable {
    private static final long serialVersionUID = -6390301302770925357L;
    /**
     * Singleton instances
     */
    public static java.util.HashMap<Field, UnsupportedDurationField> cache;

    /**
     * Returns the shared instance for the given field type.
     *
     * @param type the type to use
     */
    public static synchronized UnsupportedDurationField of(Field type) {
        UnsupportedDurationField result = null;
        // The first call creates the map with an initial capacity of 7 and skips the lookup, since
        // the map is still empty. Later calls return the cached instance, so of(x) == of(x).
        // Because the method is synchronized, two concurrent calls cannot create separate
        // instances for the same type.
        if (cache == null) {
            cache = new HashMap<Field, UnsupportedDurationField>(7);
        } else {
            result = cache.get(type);
        }
        if (result == null) {
            result = new UnsupportedDurationField(type);
            cache.put(type, result);
        }

        return result;
    }

    public final Field type;

    public UnsupportedDurationField(Field type) {
        super();
        this.type = type;
    }

    /**
     * Replaces a deserialised copy with the cached instance for its type, so each type keeps a
     * single instance.
     */
    private Object readResolve() {
        return of(type);
    }

    /**
     * @return the field type this duration is for
     */
    @Override
    public final Field getUnit() {
        return type;
    }

    @Override
    public long getValue() {
        return 0L;
    }

    /**
     * @return always 0
     */
    @Override
    public int compareTo(TimeSpan durationField) {
        TimeSpan otherField = (TimeSpan) durationField;
        return 0;
    }

    @Override
    public boolean isNegative() {
        return true;
    }

    @Override
    public boolean isZero() {
        return false;
    }

    @Override
    public long addUnits(long instant, int amountToAdd) {
        throw unsupported();
    }

    @Override
    public long addDuration(long instant, long amountToAdd) {
        throw unsupported();
    }

    @Override
    public long subtractDuration(long instant, long amountToSubtract) {
        throw unsupported();
    }

    @Override
    public int compareTime(long minuendInstant, long subtrahendInstant) {
        throw unsupported();
    }

    /**
     * Two UnsupportedDurationField objects are equal if their field types
     * have the same name.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UnsupportedDurationField) {
            // Names are compared with equals, and two null names count as equal, so instances
            // built for distinct Field objects that share a name are equal.
            return ((UnsupportedDurationField) other).type.name == null ?
                    this.type.name == null : ((UnsupportedDurationField) other).type.name.equals(this.type.name);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashing the same name that equals compares keeps equal instances' hashes equal.
        return type.name.hashCode();
    }

    @Override
    public String toString() {
        return "UnsupportedDurationField[" + type.name + ']';
    }

    public final UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException(type + " field is unsupported");
    }
}
