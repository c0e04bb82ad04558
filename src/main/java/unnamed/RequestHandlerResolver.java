/*
 * Factory that builds a cookie spec from HTTP parameters.
 */
package unnamed;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.params.HttpParams;

@Deprecated
public interface RequestHandlerResolver {
    CookieSpec newInstance(HttpParams params);
}
