/*
 * Wraps an int constant and gives its type as the INT primitive from the given module's built-ins.
 */
package unnamed;

/**
 * A constant whose value is an int.
 */
public final class IntConstant extends ConstantValue<Integer> {
    public IntConstant(int value) {
        super(value);
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return module.getBuiltIns().getPrimitiveType(PrimitiveKind.INT);
    }
}
