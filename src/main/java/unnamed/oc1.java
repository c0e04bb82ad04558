package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Like-action controllers' shared state: u is the suffix of the controllers' store (kept in the
 * "com.facebook.LikeActionController.CONTROLLER_STORE_KEY" preferences), p the controllers held
 * in memory by object id, o their disk cache; e broadcasts a controller action. Loading it needs
 * an initialized Facebook SDK.
 */
public class oc1 {
    public static int u = FacebookSdk.getApplicationContext()
            .getSharedPreferences("com.facebook.LikeActionController.CONTROLLER_STORE_KEY", 0)
            .getInt("OBJECT_SUFFIX", 0);
    public static final Map<String, oc1> p = new ConcurrentHashMap<>();
    public static final wf0 o = new wf0(new File(FacebookSdk.getCacheDir(), "com.facebook.LikeActionController"));

    /**
     * Sends action with data (may be null) as extras on the app's local broadcast manager.
     */
    public static void e(oc1 controller, String action, Bundle data) {
        Intent intent = new Intent(action);
        if (data != null) {
            intent.putExtras(data);
        }
        LocalBroadcastManager.getInstance(FacebookSdk.getApplicationContext()).sendBroadcast(intent);
    }
}
