/*
 * Zero-argument function that, on each call, reads the built-in Any type from the owner's module
 * descriptor and returns it, failing the null check if the built-ins give none.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

public final class AnyTypeProvider extends Lambda implements Function0 {
	@NotNull
	public final ModuleContext owner;

	@Override
	@NotNull
	public Object invoke() {
		SimpleType anyType = owner.moduleDescriptor.getBuiltIns().getAnyType();
		Intrinsics.checkNotNullExpressionValue(anyType, "moduleDescriptor.builtIns.anyType");
		return anyType;
	}

	public AnyTypeProvider(@NotNull ModuleContext owner) {
		super(0);
		this.owner = owner;
	}
}
