/*
 * Handles a recorder-off signal. The boolean argument goes to the main view model's stopRecording.
 * If the activity holds a recorder fragment, its controls are then reset to the idle state.
 * Finally the activity's hint is switched to the recorder-off state. The view model is told first,
 * so recording stops even when no fragment is attached.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import co.solvaza.sonoscontroller.R;
import co.solvaza.sonoscontroller.views.main.MainActivity;
import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment;

import com.visualizer.amplitude.AudioRecordView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final  class RecorderOffAction extends Lambda implements Function1 {
    public final  MainActivity activity;

    public RecorderOffAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Boolean: any other type fails the cast, and null fails on
        // unboxing.
        boolean isRecording = (Boolean) obj;
        this.activity.getMainViewModel().stopRecording(isRecording);
        RecorderFragment recorderFragment = this.activity.recorderFragment;
        // Without a fragment, only the view model and the hint are updated.
        if (recorderFragment != null) {
            AppCompatImageButton appCompatImageButton = recorderFragment.recordBtn;
            // Each view field is checked before use. An unset one throws Kotlin's
            // uninitialized-property error with the given name, which aborts the rest of the reset
            // and the hint update.
            if (appCompatImageButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordBtn");
                throw null;
            }
            // The record button returns to its start icon.
            DrawableUtil.setIcon(recorderFragment, "this.requireContext()", R.drawable.ic_start_record, appCompatImageButton);
            TextView textView = recorderFragment.titleTxt;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleRecordTxt");
                throw null;
            }
            textView.setText(recorderFragment.getText(R.string.recorder_title_start));
            TextView textView2 = recorderFragment.timerTxt;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ellapseTimeTxt");
                throw null;
            }
            // The elapsed-time display is reset to zero in hours, minutes and seconds form.
            textView2.setText("00:00:00");
            ImageButton imageButton = recorderFragment.replayBtn;
            if (imageButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("replayBtn");
                throw null;
            }
            // Replay is enabled and stop is disabled, each paired with the matching icon so the
            // button's state and look agree.
            imageButton.setEnabled(true);
            AppCompatImageButton appCompatImageButton2 = recorderFragment.replayBtn;
            if (appCompatImageButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("replayBtn");
                throw null;
            }
            DrawableUtil.setIcon(recorderFragment, "this.requireContext()", R.drawable.ic_replay_record_enable, appCompatImageButton2);
            ImageButton imageButton2 = recorderFragment.stopRecordBtn;
            if (imageButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stopRecordBtn");
                throw null;
            }
            imageButton2.setEnabled(false);
            AppCompatImageButton appCompatImageButton3 = recorderFragment.stopRecordBtn;
            if (appCompatImageButton3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("stopRecordBtn");
                throw null;
            }
            DrawableUtil.setIcon(recorderFragment, "this.requireContext()", R.drawable.ic_stop_record_disable, appCompatImageButton3);
            // The fragment's status becomes STOP together with the view reset.
            recorderFragment.recordStatus = RecordStatus.STOP;
            AudioRecordView audioRecordView = recorderFragment.audioRecordView;
            if (audioRecordView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("visualizeRecordView");
                throw null;
            }
            // Sets f to zero and empties h and g on the visualizer; invalidate then requests a
            // redraw with that cleared state.
            audioRecordView.f = 0.0f;
            audioRecordView.h.clear();
            audioRecordView.g.clear();
            audioRecordView.invalidate();
        }
        // The hint changes even when no recorder fragment exists.
        this.activity.updateHint(RecorderState.recorderOff);
        return Unit.INSTANCE;
    }
}
