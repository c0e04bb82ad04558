/*
 * Holds one name/value pair for Apache HTTP code, comparing and hashing by both parts.
 */
package unnamed;

import org.apache.http.NameValuePair;
import org.apache.http.util.LangUtils;

/**
 * A parsed name with its value (null when the text gave none); printed as "name=value".
 */
public class SimpleNameValuePair implements NameValuePair {

    public final String name;
    public final String value;

    public SimpleNameValuePair(final String name, final String value) {
        this.name = name;
        this.value = value;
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
    public boolean equals(final Object o) {
        if (!(o instanceof SimpleNameValuePair)) {
            return false;
        }
        final SimpleNameValuePair that = (SimpleNameValuePair) o;
        // The name is taken as non-null here; the value may be null, and LangUtils.equals treats
        // two nulls as equal.
        return this.name.equals(that.name) && LangUtils.equals(this.value, that.value);
    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in the name, then the value, so equal pairs hash alike.
        return LangUtils.hashCode(LangUtils.hashCode(17, this.name), this.value);
    }

    @Override
    public String toString() {
        // A null value prints the bare name, e.g. "q", while ("q", "1") prints "q=1".
        return this.value == null ? this.name : this.name + "=" + this.value;
    }
}
