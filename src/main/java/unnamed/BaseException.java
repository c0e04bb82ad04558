package unnamed;

/**
 * Checked exception carrying a message; RequestException extends it.
 */
public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
