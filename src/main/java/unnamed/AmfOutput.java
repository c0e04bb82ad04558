package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Binary property-list writer: object headers and raw bytes onto a stream.
 */
public class AmfOutput {
    private final OutputStream out;

    public AmfOutput(OutputStream out) {
        this.out = out;
    }

    /**
     * Marker byte kind<<4 | size. A size of 15 or more is written as 0xF in the marker,
     * followed by an integer object (0x10 one byte, 0x11 two, 0x12 four, big-endian).
     */
    public void writeIntHeader(int kind, int size) throws IOException {
        if (size < 15) {
            out.write((kind << 4) + size);
            return;
        }
        out.write((kind << 4) + 15);
        if (size < 256) {
            out.write(0x10);
            out.write(size);
        } else if (size < 65536) {
            out.write(0x11);
            out.write(size >> 8);
            out.write(size);
        } else {
            out.write(0x12);
            out.write(size >> 24);
            out.write(size >> 16);
            out.write(size >> 8);
            out.write(size);
        }
    }

    public void writeBytes(byte[] bytes) throws IOException {
        out.write(bytes);
    }
}
