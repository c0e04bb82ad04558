package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Like-action controllers' shared state: objectSuffix is the suffix of the controllers' store (kept
 * in the "com.facebook.LikeActionController.CONTROLLER_STORE_KEY" preferences), cache the
 * controllers held in memory by object id, controllerDiskCache their disk cache; broadcastAction
 * broadcasts a controller action. Loading it needs an initialized Facebook SDK.
 */
public class LikeActionController {
    public static int objectSuffix = FacebookSdk.getApplicationContext()
            .getSharedPreferences("com.facebook.LikeActionController.CONTROLLER_STORE_KEY", 0)
            .getInt("OBJECT_SUFFIX", 0);
    public static final Map<String, LikeActionController> cache = new ConcurrentHashMap<>();
    public static final FileCache controllerDiskCache = new FileCache(new File(FacebookSdk.getCacheDir(), "com.facebook.LikeActionController"));

    /**
     * Sends action with data (may be null) as extras on the app's local broadcast manager.
     */
    public static void broadcastAction(LikeActionController controller, String action, Bundle data) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtras(data);
        }
        LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext()).sendBroadcast(intent);
    }
}
