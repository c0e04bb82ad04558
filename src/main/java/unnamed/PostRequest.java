/*
 * Request whose method is POST, built from a URL string.
 */
package unnamed;

import java.net.URI;

public class PostRequest
  extends BaseRequest
{
  public PostRequest(String url)
  {
    setURI(URI.create(url));
  }
  
  @Override
  public String getMethod()
  {
    return "POST";
  }
}
