/*
 * Refreshes the activity's cached recordedFiles from its main view model on each invocation and
 * returns Unit.INSTANCE; MyMusicToggleAction installs it as the fragment's reset callback.
 */
package unnamed;

import co.solvaza.sonoscontroller.views.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadRecordedFilesAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public ReloadRecordedFilesAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.recordedFiles = this.activity.getMainViewModel().getRecordedFiles();
        return Unit.INSTANCE;
    }
}
