/*
 * Declares a static field for a shared Registry; the constructor keeps no state.
 */
package unnamed;

import androidx.annotation.RestrictTo;

import java.util.HashMap;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Registry
{
    public static Registry instance;

    public Registry()
    {
        new HashMap<>();
    }
}
