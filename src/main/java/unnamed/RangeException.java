package unnamed;

/**
 * A field value outside its inclusive range, e.g. "Value 25 for hourOfDay must be in the range
 * [0,23]".
 */
public class RangeException extends IllegalArgumentException {

    public RangeException(String type, Number value, Number min, Number max) {
        super("Value " + value + " for " + type + " must be in the range [" + min + ',' + max + ']');
    }
}
