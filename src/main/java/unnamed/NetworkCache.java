/*
 * Stores downloaded data in a directory under the app's cache directory, naming each file after
 * its source URL with non-word characters stripped. writeToCache copies a stream into a file named
 * with the temporary extension, then closes both streams. getCacheDir re-checks the directory on
 * every call and creates it if needed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NetworkCache {
  @NonNull public final LottieContext context;

  public NetworkCache(@NonNull LottieContext context) {
    this.context = context;
  }

  public File writeToCache(String url, InputStream is, FileType extension) throws IOException {
    // Always writes under the temporary extension, never the final one.
    String filename = cacheFileName(url, extension, true);
    File file = new File(getCacheDir(), filename);
    // The input stream is closed even if opening the file fails, and the output stream is closed
    // even if a read or write fails.
    try {
      OutputStream output = new FileOutputStream(file);
      try {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = is.read(buffer)) != -1) {
          output.write(buffer, 0, read);
        }
        output.flush();
      } finally {
        output.close();
      }
    } finally {
      is.close();
    }
    return file;
  }

  public final File getCacheDir() {
    // The context must be a DefaultLottieContext; any other type fails the cast.
    DefaultLottieContext appContext = (DefaultLottieContext) context;
    Objects.requireNonNull(appContext);
    File file = new File(appContext.context.getCacheDir(), "lottie_network_cache");
    //noinspection ResultOfMethodCallIgnored
    if (file.isFile()) file.delete();
    if (!file.exists()) file.mkdirs();
    return file;
  }

  /**
   * Runs of non-word characters are dropped, so the url "a/b-c.json" gives "lottie_cache_abcjson"
   * followed by the temporary or final extension.
   */
  public static String cacheFileName(String url, FileType extension, boolean includeExtension) {
    //noinspection RegExpRedundantEscape
    return "lottie_cache_" + url.replaceAll("\\W+", "") +
            (includeExtension ? extension.tempExtension() : extension.extension);
  }
}
