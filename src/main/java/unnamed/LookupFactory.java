package unnamed;

import org.apache.http.HttpRequest;
import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpCoreContext;

/**
 * The cookie spec provider that {@link LookupRegistry#lookup} returns for one name: it makes the
 * spec with the factory registered under that name, from the parameters of the request being run.
 */
@SuppressWarnings("deprecation")
public class LookupFactory implements CookieSpecProvider {

    public final LookupRegistry registry;
    public final String name;

    public LookupFactory(final LookupRegistry registry, final String name) {
        this.registry = registry;
        this.name = name;
    }

    @Override
    public CookieSpec create(final HttpContext context) {
        final RequestHandlerResolver factory = this.registry.factories.get(this.name);
        if (factory == null) {
            throw new IllegalStateException("Unsupported cookie spec: " + this.name);
        }
        final HttpRequest request = (HttpRequest) context.getAttribute(HttpCoreContext.HTTP_REQUEST);
        return factory.newInstance(request.getParams());
    }
}
