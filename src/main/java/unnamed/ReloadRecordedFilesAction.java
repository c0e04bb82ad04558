package unnamed;

import co.solvaza.sonoscontroller.views.main.MainActivity;

/**
 * Used by MyMusicToggleAction as the fragment's reset callback.
 */
public final class ReloadRecordedFilesAction extends LambdaBase implements Action {
    public final MainActivity activity;

    public ReloadRecordedFilesAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Replaces recordedFiles with a freshly loaded list on each call.
        this.activity.recordedFiles = this.activity.getMainViewModel().getRecordedFiles();
        return VoidResult.INSTANCE;
    }
}
