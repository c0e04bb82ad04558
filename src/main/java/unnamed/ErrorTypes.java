package unnamed;

/**
 * Recognises the classes that stand in for types that could not be resolved.
 */
public final class ErrorTypes {
    private ErrorTypes() {
    }

    public static boolean isError(Annotations annotations) {
        return annotations instanceof ErrorClass;
    }

    /**
     * A class standing in for an unresolved type.
     */
    public interface ErrorClass extends Annotations {
    }
}
