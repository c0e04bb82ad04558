/*
 * Callback that receives one error of a given ErrorInfo subtype.
 */
package unnamed;

public interface ErrorHandler<T extends ErrorInfo> {
    void handleError(T error);
}
