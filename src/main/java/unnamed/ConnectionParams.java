package unnamed;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTP parameters for opening a connection (socket timeout, connection timeout, ...), with the
 * reader of the connection timeout that the connection manager falls back on.
 */
@Deprecated
public class ConnectionParams extends BasicHttpParams {

    private static final long serialVersionUID = 1L;

    /** The "http.connection.timeout" parameter in milliseconds, 0 (no timeout) when unset. */
    public static int getConnectionTimeout(final HttpParams params) {
        return HttpConnectionParams.getConnectionTimeout(params);
    }
}
