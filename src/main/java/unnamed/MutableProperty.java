/*
 * Adds a setter to PropertyImpl. The setter object comes from a SetterFactory that is given this
 * property, and it is obtained through a LazyValue, so it is only built when first needed.
 * getSetter and Setter.invoke both read it through that lazy value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class MutableProperty<D, E, V> extends PropertyImpl<D, E, V> implements KMutableProperty {
	/**
	 * The setter is built through SetterFactory and held in a LazyValues.LazyValue.
	 */
	public final LazyValues.LazyValue<MutableProperty.Setter<D, E, V>> setter;

	@Override
	@NotNull
	public KMutableProperty.Setter getSetter() {
		Object value = this.setter.invoke();
		Intrinsics.checkNotNullExpressionValue(value, "_setter()");
		return (MutableProperty.Setter)value;
	}

	public MutableProperty(@NotNull PropertyContainer container, @NotNull PropertyDescriptor descriptor) {
		super(container, descriptor);
		Intrinsics.checkNotNullParameter(container, "container");
		// The factory is handed this while the constructor is still running; the setter field is
		// assigned only after the factory exists.
		SetterFactory factory = new SetterFactory((MutableProperty<Object, Object, Object>)(MutableProperty<?, ?, ?>)this);
		this.setter = new LazyValues.LazyValue<>(factory);
	}

	public static final class Setter<D, E, V> extends Callable.Impl<V> implements Function3 {
		@NotNull
		public final MutableProperty<D, E, V> property;

		@Override
		@NotNull
		public Callable getProperty() {
			return this.property;
		}

		public Setter(@NotNull MutableProperty<D, E, V> property) {
			Intrinsics.checkNotNullParameter(property, "property");
			this.property = property;
		}

		@Override
		public Object invoke(Object receiver, Object extraReceiver, Object value) {
			// Invoking a Setter fetches the setter through the property's lazy value and forwards
			// the receiver, extra receiver and value to its call. It returns Unit because the
			// Function3 form must return a value.
			Object setter = this.property.setter.invoke();
			Intrinsics.checkNotNullExpressionValue(setter, "_setter()");
			((MutableProperty.Setter)setter).call(receiver, extraReceiver, value);
			return Unit.INSTANCE;
		}
	}
}
