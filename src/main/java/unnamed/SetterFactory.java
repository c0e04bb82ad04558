/*
 * A no-argument function that builds a setter for the property it was given: a
 * MutableKPropertyImpl.Setter when given that owner, otherwise a MutableProperty.Setter. Each call
 * creates a new setter, so MutableKPropertyImpl keeps one in its lazy cache.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetterFactory extends Lambda implements Function0 {

    public final MutableKPropertyImpl owner;
    public final MutableProperty property;

    public SetterFactory(MutableKPropertyImpl owner) {
        super(0);
        this.owner = owner;
        this.property = null;
    }

    public SetterFactory(MutableProperty property) {
        super(0);
        this.owner = null;
        this.property = property;
    }

    @Override
    public Object invoke() {
        return this.owner != null ? new MutableKPropertyImpl.Setter(this.owner) : new MutableProperty.Setter(this.property);
    }
}
