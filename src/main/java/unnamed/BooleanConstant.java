/*
 * Wraps a boolean constant; its type is the module's built-in Boolean, and a null module throws
 * NullPointerException.
 */
package unnamed;

/**
 * A constant whose value is a boolean.
 */
public final class BooleanConstant extends ConstantValue<Boolean> {
    public BooleanConstant(boolean value) {
        super(value);
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return module.getBuiltIns().getPrimitiveType(PrimitiveKind.BOOLEAN);
    }
}
