package unnamed;

/**
 * A compile-time constant (an annotation argument value) and how to find its type in a module.
 */
public abstract class ConstantValue<T> {
    public final T value;

    public ConstantValue(T value) {
        this.value = value;
    }

    public abstract KotlinType resolveType(ModuleRef module);
}
