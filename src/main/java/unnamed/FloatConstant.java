/*
 * A float constant whose type is the given module's built-in float primitive.
 */
package unnamed;

/**
 * A constant whose value is a float.
 */
public final class FloatConstant extends ConstantValue<Float> {
    public FloatConstant(float value) {
        super(value);
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        // The type comes from the module's built-ins.
        return module.getBuiltIns().getPrimitiveType(PrimitiveKind.FLOAT);
    }
}
