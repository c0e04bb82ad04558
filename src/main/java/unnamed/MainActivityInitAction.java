package unnamed;

import co.solvaza.sonoscontroller.views.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Used by MyMusicToggleAction as the fragment's reset callback.
 */
public final class MainActivityInitAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public MainActivityInitAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.DEFAULT_FLAG;
        // Replaces recordedFiles with a freshly loaded list on each call.
        mainActivity.recordedFiles = mainActivity.getMainViewModel().getRecordedFiles();
        return Unit.INSTANCE;
    }
}
