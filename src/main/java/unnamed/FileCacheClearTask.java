package unnamed;

import java.io.File;

/**
 * Clears a FileCache: deletes the given files of it.
 */
public class FileCacheClearTask implements Runnable {
    private final FileCache cache;
    private final File[] files;

    public FileCacheClearTask(FileCache cache, File[] files) {
        this.cache = cache;
        this.files = files;
    }

    @Override
    public void run() {
        for (File file : files) {
            file.delete();
        }
    }
}
