/*
 * Wraps an ArgBinding as a zero-argument function whose invoke applies the binding's factory to
 * its stored argument, cast to Payload.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInvokeAction extends Lambda implements Function0 {
	public final ArgBinding<Payload> binding;

	public BindingInvokeAction(ArgBinding<Payload> binding) {
		super(0);
		this.binding = binding;
	}

    @Override
	public Object invoke() {
		return (Payload) binding.factory.invoke(binding.argument);
	}
}
