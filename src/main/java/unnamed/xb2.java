package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A Java annotation argument, known by its name (null for the single unnamed argument).
 */
public abstract class xb2 {
    public final nu1 name;

    public xb2(nu1 name, DefaultConstructorMarker marker) {
        this.name = name;
    }
}
