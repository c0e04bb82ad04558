/*
 * Exposes one shared DefaultValues instance, created when the interface is initialised.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Defaults {
    @NotNull
    public static final DefaultValues INSTANCE = new DefaultValues();
}
