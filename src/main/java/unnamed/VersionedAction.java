/*
 * Contract for an action that has an action string, a minimum version number and a name.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface VersionedAction {
    @NotNull
    public String getAction();

    public int getMinVersion();

    @NotNull
    public String name();
}
