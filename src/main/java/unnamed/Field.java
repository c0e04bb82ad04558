package unnamed;

import java.io.Serializable;

/**
 * Type of a duration unit, known by its name (Joda-Time's DurationFieldType).
 */
public class Field implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String name;

    public Field(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
