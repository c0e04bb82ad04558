/*
 * Supplies cookie specs in two ways. newInstance builds a fresh CookieSpecImpl from HttpParams.
 * create ignores its context and returns one shared spec, built with no date patterns and
 * single-header mode off.
 */
package unnamed;

import java.util.Collection;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

@Deprecated
public class LegacyCookieSpecFactory implements RequestHandlerResolver, CookieSpecProvider {
    public final CookieSpec cookieSpec = new CookieSpecImpl(null, false);

    public LegacyCookieSpecFactory() {
    }

    @Override
    public CookieSpec newInstance(HttpParams params) {
        if (params != null) {
            String[] patterns = null;
            // When present, the date-pattern collection is copied into a String array. A null
            // params object or a missing parameter leaves patterns null, and single-header mode
            // defaults to false.
            Collection<?> param = (Collection)params.getParameter("http.protocol.cookie-datepatterns");
            if (param != null) {
                patterns = new String[param.size()];
                patterns = (String[])param.toArray(patterns);
            }

            boolean singleHeader = params.getBooleanParameter("http.protocol.single-cookie-header", false);
            return new CookieSpecImpl(patterns, singleHeader);
        } else {
            return new CookieSpecImpl(null, false);
        }
    }

    @Override
    public CookieSpec create(HttpContext context) {
        return this.cookieSpec;
    }
}
