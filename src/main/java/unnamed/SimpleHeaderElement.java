/*
 * A header element with a required name, an optional value and a parameter array. A null parameter
 * array becomes empty, so the later loops need no null checks. Parameter lookup ignores case and
 * returns the first match. equals, hashCode and toString all cover name, value and the parameters
 * in order.
 */
package unnamed;

import org.apache.http.NameValuePair;
import org.apache.http.util.Args;
import org.apache.http.util.LangUtils;

public class SimpleHeaderElement implements ParsedElement, Cloneable
{
    public final String name;
    public final String value;
    public final NameValuePair[] parameters;
    
    public SimpleHeaderElement(final String name, final String value, final NameValuePair[] parameters) {
        super();
        // A null name throws IllegalArgumentException from the HttpCore argument check.
        Args.notNull(name, "Name");
        this.name = name;
        this.value = value;
        if (parameters != null) {
            // The caller's array is kept as given, so later changes to it by the caller show
            // through here.
            this.parameters = parameters;
        }
        else {
            this.parameters = new NameValuePair[0];
        }
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    @Override
    public String getValue() {
        return this.value;
    }
    
    @Override
    public NameValuePair[] getParameters() {
        // Returns a shallow copy: the array is new, but the pair objects are shared.
        return this.parameters.clone();
    }
    
    @Override
    public NameValuePair getParameterByName(final String s) {
        for (final NameValuePair parameter : this.parameters) {
            // A null or unmatched name yields null, because equalsIgnoreCase(null) is false.
            // "Charset" matches "charset".
            if (parameter.getName().equalsIgnoreCase(s)) {
                return parameter;
            }
        }
        return null;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SimpleHeaderElement) {
            final SimpleHeaderElement headerElement = (SimpleHeaderElement)o;
            // Arrays are compared element by element in order, so the same parameters in a
            // different order are not equal.
            return this.name.equals(headerElement.name) && LangUtils.equals(this.value, headerElement.value) && LangUtils.equals(this.parameters, headerElement.parameters);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Starts from seed 17 and folds in name, then value, then each parameter in order,
        // matching what equals compares.
        int hash = LangUtils.hashCode(LangUtils.hashCode(17, this.name), this.value);
        for (final NameValuePair parameter : this.parameters) {
            hash = LangUtils.hashCode(hash, parameter);
        }
        return hash;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        if (this.value != null) {
            sb.append("=");
            sb.append(this.value);
        }
        for (final NameValuePair parameter : this.parameters) {
            sb.append("; ");
            // Relies on each parameter's own toString. A value "b" gives "a=b; " followed by that
            // text, and a null value omits the "=" part.
            sb.append(parameter);
        }
        return sb.toString();
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The shallow clone shares the same final name, value and parameter array.
        return super.clone();
    }
}
