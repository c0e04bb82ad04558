package unnamed;

import java.io.File;

/**
 * Clears a wf0 cache: deletes the given files of it.
 */
public class xf0 implements Runnable {
    private final wf0 cache;
    private final File[] files;

    public xf0(wf0 cache, File[] files) {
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
