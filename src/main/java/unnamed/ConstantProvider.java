/*
 * Zero-argument function that returns the Constant it was built with on every call, so a fixed
 * value can be passed wherever a Function0 is expected.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class ConstantProvider extends Lambda implements Function0 {
	@NotNull
	public final Constant value;

	@Override
	@NotNull
	public Object invoke() {
		return this.value;
	}

	public ConstantProvider(@NotNull Constant value) {
		super(0);
		this.value = value;
	}
}
