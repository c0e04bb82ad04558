package unnamed;

import java.util.List;

/**
 * An array constant: its element constants, and a function giving the array type from a module.
 */
public final class ArrayValue extends ConstantValue<List<? extends ConstantValue<?>>> {
    public final Callback1<ModuleDescriptor, ? extends KotlinType> computeType;

    public ArrayValue(List<? extends ConstantValue<?>> value, Callback1<ModuleDescriptor, ? extends KotlinType> computeType) {
        super(value);
        this.computeType = computeType;
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return computeType.invoke(module);
    }
}
