/*
 * An unchecked exception that carries only a message, passed straight to RuntimeException.
 */
package unnamed;

public class ErrorMessageException extends RuntimeException{
    private static final long serialVersionUID = 319558534317118022L;

    public ErrorMessageException(String errorMsg){
        super(errorMsg);
    }
}
