package unnamed;

/**
 * Named parameter whose value is fixed at construction and may be null.
 */
public final class ConstantValueParameter extends xb2 implements h21
{
    public final Object value;
    
    public ConstantValueParameter(final nu1 name, final Object value) {
        super(name, null);
        this.value = value;
    }
    
    @Override
    public Object getValue() {
        return this.value;
    }
}
