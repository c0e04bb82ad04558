/*
 * Unchecked exception base with no members beyond a fixed serialization id.
 */
package unnamed;

public class BaseRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -785314021592982715L;

}
