package unnamed;

public class SimpleHeaderElement implements jq0, Cloneable
{
    public final String name;
    public final String value;
    public final wu1[] parameters;
    
    public SimpleHeaderElement(final String name, final String value, final wu1[] parameters) {
        super();
        df0.q(name, "Name");
        this.name = name;
        this.value = value;
        if (parameters != null) {
            this.parameters = parameters;
        }
        else {
            // Null parameters become an empty array, so later loops need no null check.
            this.parameters = new wu1[0];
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
    public wu1[] getParameters() {
        // Returns a shallow copy, so replacing entries in it leaves this element unchanged.
        return this.parameters.clone();
    }
    
    @Override
    public wu1 getParameterByName(final String s) {
        for (final wu1 parameter : this.parameters) {
            // Matching ignores case and the first match wins; no match returns null.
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
            return this.name.equals(headerElement.name) && ae0.i(this.value, headerElement.value) && ae0.j(this.parameters, headerElement.parameters);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // The hash starts at 17 and folds in name, value, then each parameter.
        int hash = ae0.k(ae0.k(17, this.name), this.value);
        for (final wu1 parameter : this.parameters) {
            hash = ae0.k(hash, parameter);
        }
        return hash;
    }
    
    @Override
    public String toString() {
        // Example: name "a", value "b" and one parameter gives "a=b; " plus that parameter's text;
        // a null value drops the "=b".
        final StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        if (this.value != null) {
            sb.append("=");
            sb.append(this.value);
        }
        for (final wu1 parameter : this.parameters) {
            sb.append("; ");
            sb.append(parameter);
        }
        return sb.toString();
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
