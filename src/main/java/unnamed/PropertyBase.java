package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * A property of a Java class, reached by reflection through its container.
 */
public abstract class PropertyBase {
    public final DeclarationContainer container;
    public final String name;

    public PropertyBase(DeclarationContainer container, String name) {
        this.container = container;
        this.name = name;
    }

    /**
     * Sets the property by calling its Java setter.
     */
    public abstract static class SetterBase<V> implements KMutableProperty.Setter {
        public abstract PropertyBase getProperty();

        /**
         * args are the receivers followed by the new value: the setter set<Name> of the container's
         * class is called on the first receiver with the rest.
         */
        public Object call(Object... args) {
            PropertyBase property = getProperty();
            String setterName = "set" + Character.toUpperCase(property.name.charAt(0)) + property.name.substring(1);
            for (Method method : property.container.getJClass().getMethods()) {
                if (method.getName().equals(setterName) && method.getParameterCount() == args.length - 1) {
                    try {
                        return method.invoke(args[0], Arrays.copyOfRange(args, 1, args.length));
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new IllegalStateException(cause);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            throw new UnsupportedReflectionError("No setter " + setterName + " with " + (args.length - 1) + " parameters in " + property.container.getJClass().getName());
        }
    }
}
