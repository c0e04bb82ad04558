package unnamed;

import org.apache.http.NameValuePair;

/**
 * A header element: a name, a value (may be null) and its parameters.
 */
public interface ParsedElement {

    String getName();

    String getValue();

    NameValuePair[] getParameters();

    NameValuePair getParameterByName(String name);
}
