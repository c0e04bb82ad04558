package unnamed;

import java.util.List;

/**
 * An array constant: its element constants, and a function giving the array type from a module.
 */
public final class ArrayValue extends ConstantValue<List<? extends ConstantValue<?>>> {
    public final Callback1<ModuleDescriptor, ? extends Type2> computeType;

    public ArrayValue(List<? extends ConstantValue<?>> value, Callback1<ModuleDescriptor, ? extends Type2> computeType) {
        super(value);
        this.computeType = computeType;
    }

    @Override
    public Type2 resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return computeType.invoke(module);
    }
}
