package unnamed;

import java.io.Serializable;

/**
 * Type of a duration unit, known by its name (Joda-Time's DurationFieldType). Types of the same
 * name are equal, so a deserialized type finds the instances kept for it.
 */
public class Field implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String name;

    public Field(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Field && name.equals(((Field) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
