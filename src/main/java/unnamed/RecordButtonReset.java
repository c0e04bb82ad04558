/*
 * Pauses recording through the main view model. When a recorder fragment is attached to the
 * activity, it also returns that fragment's UI to the start state: start-record icon, start title
 * text and status PAUSED.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import co.solvaza.sonoscontroller.R;
import co.solvaza.sonoscontroller.views.main.MainActivity;
import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecordButtonReset extends Lambda implements Function0 {

    public RecordButtonReset(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke() {
        this.activity.getMainViewModel().pauseRecording();
        RecorderFragment recorder = this.activity.recorderFragment;
        // Without a recorder fragment, only the view model is paused.
        if (recorder != null) {
            AppCompatImageButton appCompatImageButton = recorder.recordBtn;
            // Unassigned views throw UninitializedPropertyAccessException instead of being
            // skipped, so this must run only after the fragment's views exist.
            if (appCompatImageButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordBtn");
                throw null;
            }
            DrawableUtil.setDrawable(recorder, "this.requireContext()", R.drawable.ic_start_record, appCompatImageButton);
            TextView textView = recorder.titleTxt;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleRecordTxt");
                throw null;
            }
            textView.setText(recorder.getText(R.string.recorder_title_start));
            // Only the recorder's status field changes here; the recording itself was paused above
            // through the view model.
            recorder.recordStatus = RecordStatus.PAUSED;
        }
        return Unit.INSTANCE;
    }

    public final MainActivity activity;
}
