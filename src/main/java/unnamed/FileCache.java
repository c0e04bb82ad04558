package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A disk cache of files in directory; lastClearCacheTime holds when it was last cleared (ms). Files
 * still being written are named "buffer...", and BufferFile.EXCLUDE_BUFFER_FILES lists all files but
 * those.
 */
public class FileCache {
    public final File directory;
    public final AtomicLong lastClearCacheTime = new AtomicLong(0L);

    public FileCache(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    public static final class BufferFile {
        public static final FilenameFilter EXCLUDE_BUFFER_FILES = (dir, name) -> !name.startsWith("buffer");
    }
}
