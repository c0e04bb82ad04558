package unnamed;

import java.util.Objects;

/**
 * A constant whose value is a double.
 */
public final class DoubleConstant extends ConstantValue<Double> {

    public DoubleConstant(double value) {
        super(value);
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        BuiltInTypes builtIns = module.getBuiltIns();
        Objects.requireNonNull(builtIns);
        PlainType type = builtIns.getPrimitiveType(PrimitiveKind.DOUBLE);
        // A missing double type is reported, then `throw null` raises a NullPointerException.
        if (type == null) {
            BuiltInTypes.reportNull(61);
            throw null;
        }
        return type;
    }

    @Override
    public String toString() {
        return ((double) value) + ".toDouble()";
    }
}
