/*
 * Wraps a char constant; its type is the module's built-in Char, and a null module throws.
 */
package unnamed;

/**
 * A constant whose value is a char.
 */
public final class CharConstant extends ConstantValue<Character> {
    public CharConstant(char value) {
        super(value);
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return module.getBuiltIns().getPrimitiveType(PrimitiveKind.CHAR);
    }
}
