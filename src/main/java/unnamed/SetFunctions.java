package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set helpers for member scopes.
 */
public final class SetFunctions {
    private SetFunctions() {
    }

    /**
     * The classifier names of all scopes, in first-seen order, as a read-only set. Null when any
     * scope cannot list its classifier names.
     */
    public static Set<FunctionName> toUnmodifiableSet(Iterable<? extends MemberScope> scopes) {
        LinkedHashSet<FunctionName> names = new LinkedHashSet<>();
        for (MemberScope scope : scopes) {
            Set<FunctionName> scopeNames = scope.getClassifierNames();
            if (scopeNames == null) {
                return null;
            }
            names.addAll(scopeNames);
        }
        return Collections.unmodifiableSet(names);
    }
}
