package unnamed;

@Deprecated
public interface RequestHandlerResolver {
    /**
     * Picks a RequestHandler from the given HTTP parameters.
     */
    RequestHandler resolve(HttpParams params);
}
