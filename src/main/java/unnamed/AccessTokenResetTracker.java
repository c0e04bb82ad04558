/*
 * When the current Facebook access token changes, this method resets the like-action state. Only a
 * change to no token (a logout) bumps and saves the object suffix, empties the in-memory
 * controller cache and queues deletion of the disk cache files. The DID_RESET broadcast is sent on
 * every change.
 */
package unnamed;

import android.content.Context;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.FacebookSdk;
import com.facebook.internal.Validate;

import java.io.File;

public final class AccessTokenResetTracker extends AccessTokenTracker
{
    @Override
    public void onCurrentAccessTokenChanged(final AccessToken oldAccessToken, final AccessToken currentAccessToken) {
        // Throws if the Facebook SDK is not initialized, before the application context is read.
        Validate.sdkInitialized();
        final Context context = FacebookSdk.getApplicationContext();
        if (currentAccessToken == null) {
            // The suffix wraps within 0 to 999, so 999 becomes 0.
            LikeActionController.objectSuffix = (LikeActionController.objectSuffix + 1) % 1000;
            context.getSharedPreferences("com.facebook.LikeActionController.CONTROLLER_STORE_KEY", 0).edit().putInt("OBJECT_SUFFIX", LikeActionController.objectSuffix).apply();
            LikeActionController.cache.clear();
            final FileCache cache = LikeActionController.controllerDiskCache;
            // File.listFiles returns null when the directory is missing or cannot be read, which
            // is why the check below exists.
            final File[] listFiles = cache.directory.listFiles(FileCache.BufferFile.EXCLUDE_BUFFER_FILES);
            // The clear time is recorded before the delete task is queued.
            cache.lastClearCacheTime.set(System.currentTimeMillis());
            if (listFiles != null) {
                FacebookSdk.getExecutor().execute(new FileCacheClearTask(cache, listFiles));
            }
        }
        LikeActionController.broadcastAction(null, "com.facebook.sdk.LikeActionController.DID_RESET", null);
    }
}
