package unnamed;

/**
 * An ad error reported to an ErrorHandler, with its text.
 */
public class ErrorInfo {
    public final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
