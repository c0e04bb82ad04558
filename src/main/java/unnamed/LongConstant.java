/*
 * Holds a long constant whose type comes from the module's built-ins as the primitive long, not
 * from the value itself.
 */
package unnamed;

/**
 * A constant whose value is a long.
 */
public final class LongConstant extends ConstantValue<Long> {
    public LongConstant(long value) {
        super(value);
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return module.getBuiltIns().getPrimitiveType(PrimitiveKind.LONG);
    }
}
