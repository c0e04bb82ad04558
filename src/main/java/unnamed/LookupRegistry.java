/*
 * Deprecated object factory whose lookup returns a new LookupFactory bound to this registry and
 * the given name on every call.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class LookupRegistry implements ObjectFactory {

    public final ConcurrentHashMap<String, RequestHandlerResolver> factories
            = new ConcurrentHashMap<String, RequestHandlerResolver>();

    @Override
    public Object lookup(final String s) {
        return new LookupFactory(this, s);
    }

}
