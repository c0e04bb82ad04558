package unnamed;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

/**
 * An HTTP request with a body, run by HttpClient; subclasses fix the method.
 */
public abstract class BaseRequest extends HttpEntityEnclosingRequestBase {
}
