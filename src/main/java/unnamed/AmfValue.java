package unnamed;

import java.io.IOException;

/**
 * A property-list value that copies itself and writes itself in binary form.
 */
public abstract class AmfValue {

    public abstract AmfValue copy();

    public abstract void writeBinary(AmfOutput out) throws IOException;
}
