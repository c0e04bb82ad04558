package unnamed;

/**
 * Signals input that could not be parsed.
 */
public class ParseException extends RuntimeException {
}
