package unnamed;

public class RequestException extends BaseException {

    /**
     * A fixed serial version keeps serialized instances readable across builds.
     */
    private static final long serialVersionUID = 6830063487001091803L;

    /**
     * Instantiates a new exception with the given message.
     *
     * @param message the message
     */
    public RequestException(final String message) {
        super(message);
    }
}
