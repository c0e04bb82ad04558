package unnamed;

import org.apache.http.impl.cookie.DefaultCookieSpec;

/**
 * The cookie spec that {@link LegacyCookieSpecFactory} makes: HttpClient's default (best match)
 * spec, which picks the RFC 2965, RFC 2109 or Netscape rules from each cookie.
 */
public class CookieSpecImpl extends DefaultCookieSpec {

    /**
     * @param datePatterns expiry date patterns, or null for the defaults
     * @param singleHeader whether version 1 cookies are sent in one Cookie header
     */
    public CookieSpecImpl(final String[] datePatterns, final boolean singleHeader) {
        super(datePatterns, singleHeader);
    }
}
