package unnamed;

/**
 * Unchecked exception with a message and a detail text (may be null), and optionally a cause.
 */
public class ExceptionBase extends RuntimeException {
    public final String detail;

    public ExceptionBase(String message, String detail) {
        super(message);
        this.detail = detail;
    }

    public ExceptionBase(String message, String detail, Throwable cause) {
        super(message, cause);
        this.detail = detail;
    }
}
