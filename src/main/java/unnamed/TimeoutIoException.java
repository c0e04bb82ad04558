/*
 * An InterruptedIOException that carries only a message, so code that catches interrupted I/O also
 * catches it.
 */
package unnamed;

import java.io.InterruptedIOException;

public class TimeoutIoException extends InterruptedIOException
{
    private static final long serialVersionUID = -4816682903149535989L;

    public TimeoutIoException(final String s)
    {
        super(s);
    }
}
