/*
 * File helpers: a recursive directory delete that throws IOException at the first entry it cannot
 * list or delete, and a name helper that strips the last extension.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils {
    public static final Charset ASCII;

    /**
     * Children are removed depth-first, so each subdirectory is emptied before its own delete is
     * tried. The directory passed in is itself left in place.
     */
    public static void deleteRecursively(File directory) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + directory);
        } else {
            File[] entries = files;
            int count = files.length;

            for(int i = 0; i < count; ++i) {
                File file = entries[i];
                if (file.isDirectory()) {
                    deleteRecursively(file);
                }

                if (!file.delete()) {
                    throw new IOException("failed to delete file: " + file);
                }
            }

        }
    }

    /** A file's name without its extension, as the recorder and players show it. */
    public static String displayName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // With dot > 0, a leading-dot name such as ".profile" is kept whole, while
        // "clip.take2.mp3" becomes "clip.take2".
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static String fileName(File file) {
        return displayName(file);
    }

    static {
        ASCII = Charset.forName("US-ASCII");
        // looked up but not kept
        Charset.forName("UTF-8");
    }
}
