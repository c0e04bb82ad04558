package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes its content to an output stream on request.
 */
public interface StreamWriter {
    /**
     * Writes the content to the given stream.
     *
     * @param out Output stream to use for writing
     *
     * @return a count reported by the implementation
     *
     * @throws IOException If there is an underlying I/O problem
     */
    int writeTo(OutputStream out) throws IOException;
}
