package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A disk cache of files in directory c_3; f holds when it was last cleared (ms). Files still
 * being written are named "buffer...", and b.a lists all files but those.
 */
public class wf0 {
    public final File c_3;
    public final AtomicLong f = new AtomicLong(0L);

    public wf0(File directory) {
        c_3 = directory;
        directory.mkdirs();
    }

    public static final class b {
        public static final FilenameFilter a = (dir, name) -> !name.startsWith("buffer");
    }
}
