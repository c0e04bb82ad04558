/*
 * A literal annotation argument that keeps the value given at construction and returns it
 * unchanged. Null is passed as the superclass's second argument.
 */
package unnamed;

public final class ConstantValueParameter extends JavaAnnotationArgument implements JavaLiteralAnnotationArgument
{
    public final Object value;
    
    public ConstantValueParameter(final DeclarationName name, final Object value) {
        super(name, null);
        this.value = value;
    }
    
    @Override
    public Object getValue() {
        return this.value;
    }
}
