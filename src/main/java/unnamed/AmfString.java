/*
 * Wraps a Java string as an AMF value and writes it in binary form. The text is encoded as ASCII
 * when every character can be, and as UTF-16BE otherwise. The two encoders are static and shared:
 * each is created on first use, then reset under a lock on the class before every later use, since
 * a CharsetEncoder keeps state between calls. Equality, hashing and ordering all follow the
 * wrapped string, and ordering also accepts a plain String.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class AmfString extends AmfValue implements Comparable<Object>
{
    /**
     * Shared by every instance and read or written only inside the class-level lock in
     * writeBinary.
     */
    public static CharsetEncoder asciiEncoder;
    public static CharsetEncoder utf16Encoder;
    public String value;

    public AmfString(final String value)
    {
        this.value = value;
    }

    public AmfString(final byte[] data, final int position, final int limit, final String charsetName) throws UnsupportedEncodingException
    {
        this.value = new String(data, position, limit - position, charsetName);
    }

    @Override
    public AmfValue copy()
    {
        return new AmfString(this.value);
    }

    @Override
    public Object clone() throws CloneNotSupportedException
    {
        return new AmfString(this.value);
    }

    @Override
    public String toString()
    {
        return this.value;
    }

    @Override
    public int compareTo(final Object o)
    {
        // Compares against another AmfString or a plain String by the wrapped text's natural
        // order.
        if(o instanceof AmfString)
        {
            return this.value.compareTo(((AmfString) o).value);
        }
        if(o instanceof String)
        {
            return this.value.compareTo((String) o);
        }
        // Any other type, null included, sorts after this value.
        return -1;
    }

    @Override
    public int hashCode()
    {
        return this.value.hashCode();
    }

    @Override
    public boolean equals(final Object o)
    {
        if(o == null)
        {
            return false;
        }
        final Class<?> class1 = o.getClass();
        // Matches only objects whose class is exactly AmfString, so a plain String with the same
        // text is never equal, even though compareTo gives 0 for it.
        return class1 == AmfString.class && this.value.equals(((AmfString) o).value);
    }

    @Override
    public void writeBinary(final AmfOutput amfOutput) throws IOException
    {
        final CharBuffer wrap = CharBuffer.wrap(this.value);
        boolean b;
        ByteBuffer byteBuffer;
        synchronized(AmfString.class)
        {
            if(AmfString.asciiEncoder == null)
            {
                AmfString.asciiEncoder = Charset.forName("ASCII").newEncoder();
            }
            else
            {
                AmfString.asciiEncoder.reset();
            }
            // Choosing the charset and encoding happen under the same lock, so the encoder checked
            // is the one that encodes.
            if(AmfString.asciiEncoder.canEncode(wrap))
            {
                b = true;
                byteBuffer = AmfString.asciiEncoder.encode(wrap);
            }
            else
            {
                if(AmfString.utf16Encoder == null)
                {
                    AmfString.utf16Encoder = Charset.forName("UTF-16BE").newEncoder();
                }
                else
                {
                    AmfString.utf16Encoder.reset();
                }
                b = false;
                byteBuffer = AmfString.utf16Encoder.encode(wrap);
            }
        }
        final byte[] array = new byte[byteBuffer.remaining()];
        byteBuffer.get(array);
        // The header carries the character count, not the byte count, so "héllo" takes the
        // UTF-16BE path with header 6 and length 5, followed by 10 bytes.
        amfOutput.writeIntHeader(b ? 5 : 6, this.value.length());
        amfOutput.writeBytes(array);
    }
}
