/*
 * A mutable property built on a receiver property that adds a setter. Both constructors create a
 * lazy cache whose factory builds a Setter bound to this property, and getSetter and
 * getSetterInstance return the cached value. The nested Setter reports this property as its owner
 * and sets values through the property's setter instance.
 */
package unnamed;

import kotlin.Unit;

public final class MutableKPropertyImpl<T, V> extends ReceiverPropertyImpl<T, V> implements MutableReceiverProperty<T, V> {
    public final LazyValues.LazyValue<Setter<T, V>> setterCache;

    public MutableKPropertyImpl(DeclarationContainer container, String name, String signature, Object boundReceiver) {
        super(container, name, signature, boundReceiver);
        Checks.checkParameterNotNull(container, "container");
        Checks.checkParameterNotNull(name, "name");
        Checks.checkParameterNotNull(signature, "signature");
        this.setterCache = new LazyValues.LazyValue<>(new SetterFactory(this));
    }

    @Override
    public KMutableProperty.Setter getSetter() {
        return getSetterInstance();
    }

    @Override
    public Setter<T, V> getSetterInstance() {
        // The cache is invoked here, and its result is checked before it is cast to Setter.
        Object invoke = this.setterCache.invoke();
        Checks.checkValueNotNull(invoke, "_setter()");
        return (Setter) invoke;
    }

    public static final class Setter<T, V> extends PropertyBase.SetterBase<V> implements MutableReceiverProperty.Setter {
        public final MutableKPropertyImpl<T, V> property;

        public Setter(MutableKPropertyImpl<T, V> property) {
            Checks.checkParameterNotNull(property, "property");
            this.property = property;
        }

        @Override
        public Object invoke(Object t, Object v) {
            // Delegates to call on the property's cached setter instance with the receiver and the
            // new value, then returns Unit as the function result.
            property.getSetterInstance().call(t, v);
            return Unit.INSTANCE;
        }

        @Override
        public PropertyBase getProperty() {
            return this.property;
        }
    }

    public MutableKPropertyImpl(DeclarationContainer container, PropertyInfo descriptor) {
        super(container, descriptor);
        Checks.checkParameterNotNull(container, "container");
        this.setterCache = new LazyValues.LazyValue<>(new SetterFactory(this));
    }
}
