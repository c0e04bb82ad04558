package unnamed;

import java.io.IOException;

/**
 * IOException created from a cause and a code; neither is kept.
 */
public final class WrappedIoException extends IOException {

    /**
     * The null cause also leaves the detail message null.
     */
    public WrappedIoException(Throwable t, int code) {super((Throwable) null);}
}
