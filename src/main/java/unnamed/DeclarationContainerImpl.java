package unnamed;

import java.util.Collection;

/**
 * A container of declarations (class or file) introspected by reflection: getJClass() is its Java class;
 * it looks up its functions and properties by name, its constructors, and a local property by index.
 */
public abstract class DeclarationContainerImpl implements PropertyContainer {
    public abstract PropertyDescriptor getLocalProperty(int index);

    @Override
    public abstract Class<?> getJClass();

    public abstract Collection<FunctionDescriptor> getFunctions(DeclarationName name);

    public abstract Collection<ConstructorDescriptor> getConstructorDescriptors();

    public abstract Collection<PropertyDescriptor> getProperties(DeclarationName name);
}
