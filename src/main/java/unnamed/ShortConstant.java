/*
 * Wraps a short constant and reports its type as the module's built-in Short primitive.
 */
package unnamed;

/**
 * A constant whose value is a short.
 */
public final class ShortConstant extends ConstantValue<Short> {
    public ShortConstant(short value) {
        super(value);
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return module.getBuiltIns().getPrimitiveType(PrimitiveKind.SHORT);
    }
}
