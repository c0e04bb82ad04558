package unnamed;

/**
 * The null constant; its type is Nothing?.
 */
public final class NullConstant extends ConstantValue<Void> {
    public NullConstant() {
        super(null);
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return module.getBuiltIns().getNullableNothingType();
    }
}
