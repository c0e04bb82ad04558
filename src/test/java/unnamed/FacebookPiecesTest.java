/*
 * Tests two SDK-side helpers under Robolectric. One turns camera-effect arguments into JSON
 * through a per-type serializer table. The other is the reset done when the access token changes.
 * The reset test sets a nonzero object suffix, a cached controller and files in the controller
 * disk cache, then triggers the tracker. It lets the main looper run so posted work and the local
 * broadcast are delivered before anything is checked.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.BroadcastReceiver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.facebook.FacebookSdk;
import com.facebook.share.model.CameraEffectArguments;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Facebook SDK pieces: camera-effect arguments to JSON, and the Like-controller reset on token change. */
@RunWith(RobolectricTestRunner.class)
public class FacebookPiecesTest {

    /** Strings and string arrays become JSON values; a null argument gives null. */
    @Test
    public void cameraEffectArgumentsToJson() throws Exception {
        CameraEffectArguments args = new CameraEffectArguments.Builder()
                .putArgument("name", "glasses").putArgument("tags", new String[]{"a", "b"}).build();
        // Each argument is written by the serializer for its value's type, so string arrays become
        // JSON arrays.
        JSONObject json = BundleJsonConverter.toJson(args);
        assertEquals("glasses", json.getString("name"));
        assertEquals(new JSONArray().put("a").put("b").toString(), json.getJSONArray("tags").toString());
        assertNull(BundleJsonConverter.toJson(null));
    }

    /** A value of an unlisted type and a JSONArray are refused, each with its own message. */
    @Test
    public void unsupportedValuesAreRefused() throws Exception {
        try {
            // The table has an entry for JSONArray, and writing through it throws.
            BundleJsonConverter.SERIALIZERS.get(JSONArray.class).write(new JSONObject(), "k", new JSONArray());
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("JSONArray's are not supported in bundles.", e.getMessage());
        }
        // Unlike JSONArray, Integer has no entry in the table.
        assertFalse(BundleJsonConverter.SERIALIZERS.containsKey(Integer.class));
    }

    /** A cleared token rotates the store suffix, empties the controller caches and broadcasts the reset. */
    @Test
    public void clearedTokenResetsLikeControllers() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FacebookSdk.setApplicationId("1234");
        FacebookSdk.setClientToken("token");
        FacebookSdk.sdkInitialize(context);
        // An inline executor makes SDK background work run before the next line.
        FacebookSdk.setExecutor(Runnable::run);
        List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context c, Intent intent) { received.add(intent.getAction()); }
        }, new IntentFilter("com.facebook.sdk.LikeActionController.DID_RESET"));
        AccessTokenResetTracker tracker = new AccessTokenResetTracker();
        // A nonzero suffix makes the reset to 0 observable.
        LikeActionController.objectSuffix = 999;
        File cached = new File(LikeActionController.controllerDiskCache.directory, "controller1");
        File buffer = new File(LikeActionController.controllerDiskCache.directory, "buffer1");
        // One file is named like a cached controller and one like a buffer; only the first is
        // expected to be deleted.
        assertTrue(cached.createNewFile() && buffer.createNewFile());
        LikeActionController.cache.put("id", new LikeActionController());

        tracker.onCurrentAccessTokenChanged(null, null);
        // Runs posted main-thread work so the reset and its broadcast complete.
        ShadowLooper.idleMainLooper();

        assertEquals(0, LikeActionController.objectSuffix);
        // The new suffix is also saved. Using -1 as the default tells a missing value apart from a
        // saved 0.
        assertEquals(0, context.getSharedPreferences("com.facebook.LikeActionController.CONTROLLER_STORE_KEY", 0).getInt("OBJECT_SUFFIX", -1));
        assertTrue(LikeActionController.cache.isEmpty());
        assertFalse(cached.exists());
        assertTrue(buffer.exists());
        assertEquals(List.of("com.facebook.sdk.LikeActionController.DID_RESET"), received);
    }
}
