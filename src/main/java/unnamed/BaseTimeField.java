package unnamed;

/**
 * A time field named by its type ("hourOfDay", ...).
 */
public class BaseTimeField implements TimeField {
    public final String type;

    public BaseTimeField(String type) {
        this.type = type;
    }
}
