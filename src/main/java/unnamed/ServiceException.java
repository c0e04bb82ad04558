/*
 * Exception carrying a message and the detail taken from an ErrorDetails object, with an optional
 * cause in the three-argument constructor.
 */
package unnamed;

public class ServiceException extends ExceptionBase {

    private static final long serialVersionUID = 2L;

    public ServiceException(ErrorDetails errDetails, String message) {
        // A null ErrorDetails is accepted here and passes null as the detail.
        super(message, errDetails == null ? null : errDetails.getDetail());
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public ServiceException(ErrorDetails errDetails, String message, Throwable originalException) {
        super(message, errDetails.getDetail(), originalException);
    }
}
