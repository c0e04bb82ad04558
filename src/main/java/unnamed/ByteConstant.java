/*
 * Wraps a byte constant; its type is the module's built-in Byte, and a null module throws.
 */
package unnamed;

/**
 * A constant whose value is a byte.
 */
public final class ByteConstant extends ConstantValue<Byte> {
    public ByteConstant(byte value) {
        super(value);
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return module.getBuiltIns().getPrimitiveType(PrimitiveKind.BYTE);
    }
}
