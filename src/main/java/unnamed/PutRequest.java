/*
 * An HTTP request whose method is always PUT, built from a URI string; URI.create throws
 * IllegalArgumentException on a malformed string.
 */
package unnamed;

import java.net.URI;

public class PutRequest extends BaseRequest
{
    public PutRequest(final String uri)
    {
        super();
        this.setURI(URI.create(uri));
    }

    @Override
    public String getMethod()
    {
        return "PUT";
    }
}
