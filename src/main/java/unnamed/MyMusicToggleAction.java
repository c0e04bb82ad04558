/*
 * Handles a boolean toggle for the activity's MyMusicFragment. On true it creates the dialog on
 * first use, wires its dismiss, no-device and reset callbacks back to the activity, and shows it
 * unless it is already added. A false argument does nothing, and every call returns Unit.INSTANCE.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.solvaza.sonoscontroller.views.main.MainActivity;
import co.solvaza.sonoscontroller.views.main.mymusic.MyMusicFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MyMusicToggleAction extends Lambda implements Function1 {
    public final MainActivity activity;

    public MyMusicToggleAction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; any other value throws on the cast or on
        // unboxing.
        if (((Boolean) obj).booleanValue()) {
            MainActivity activity = this.activity;
            // Created and wired only once, so later toggles reuse the same fragment and callbacks.
            if (activity.myMusicFragment == null) {
                activity.myMusicFragment = new MyMusicFragment();
                MyMusicFragment myMusicFragment = activity.myMusicFragment;
                myMusicFragment.onDismissCallback = new MyMusicDismissAction(activity);
                myMusicFragment = activity.myMusicFragment;
                if (myMusicFragment != null) {
                    myMusicFragment.onNoDeviceCallback = new MyMusicNoDeviceAction(activity);
                }
                myMusicFragment = activity.myMusicFragment;
                if (myMusicFragment != null) {
                    myMusicFragment.onResetCallback = new ReloadRecordedFilesAction(activity);
                }
            }
            Fragment fragment = activity.myMusicFragment;
            Intrinsics.checkNotNull(fragment);
            // Skipping an already added fragment keeps the same dialog from being shown twice when
            // the toggle fires repeatedly.
            if (!fragment.isAdded()) {
                // The hint is switched to the myMusic state before the dialog is shown.
                activity.updateHint(RecorderState.myMusic);
                DialogFragment dialogFragment = activity.myMusicFragment;
                if (dialogFragment != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Fragment fragment2 = activity.myMusicFragment;
                    Intrinsics.checkNotNull(fragment2);
                    dialogFragment.show(supportFragmentManager, fragment2.getTag());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
