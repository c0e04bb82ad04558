package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A Java annotation argument, known by its name (null for the single unnamed argument).
 */
public abstract class JavaAnnotationArgument {
    public final DeclarationName name;

    public JavaAnnotationArgument(DeclarationName name, DefaultConstructorMarker marker) {
        this.name = name;
    }
}
