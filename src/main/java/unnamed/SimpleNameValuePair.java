package unnamed;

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
    public boolean equals(final Object o) {
        if (!(o instanceof SimpleNameValuePair)) {
            return false;
        }
        final SimpleNameValuePair that = (SimpleNameValuePair) o;
        return this.name.equals(that.name) && ae0.i(this.value, that.value);
    }

    @Override
    public int hashCode() {
        return ae0.k(ae0.k(17, this.name), this.value);
    }

    @Override
    public String toString() {
        return this.value == null ? this.name : this.name + "=" + this.value;
    }
}
