package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * An array constant: its element constants, and a function giving the array type from a module.
 */
public final class ArrayValue extends ConstantValue<List<? extends ConstantValue<?>>> {
    public final Function1<ModuleDescriptor, ? extends KotlinType> computeType;

    public ArrayValue(List<? extends ConstantValue<?>> value, Function1<ModuleDescriptor, ? extends KotlinType> computeType) {
        super(value);
        this.computeType = computeType;
    }

    @Override
    public KotlinType resolveType(ModuleRef module) {
        Checks.checkParameterNotNull(module, "module");
        return computeType.invoke(module);
    }
}
