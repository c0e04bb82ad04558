package unnamed;

/**
 * A constant whose value is a string.
 */
public final class StringConstant extends ConstantValue<String> {
    public StringConstant(String value) {
        super(value);
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return module.getBuiltIns().getStringType();
    }
}
