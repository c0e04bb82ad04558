/*
 * Receives elapsed recording time in milliseconds and an amplitude, and formats the time as
 * HH:MM:SS. It pushes the text to whichever of the live-micro and recorder fragments is visible,
 * or to both. Updates go through runOnUiThread so the view changes happen on the UI thread.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import co.solvaza.sonoscontroller.views.main.MainActivity;
import co.solvaza.sonoscontroller.views.main.livemicro.LiveMicroFragment;
import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class RecordingTimeFormatter extends Lambda<Unit> implements Function2<Long, Integer, Unit> {
    public RecordingTimeFormatter(MainActivity mainActivity) {
        super(2);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke(Long millis, Integer amplitude) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Hours are not wrapped, while minutes and seconds are taken modulo 60. For example,
        // 3725000 ms gives 01:02:05, and 100 hours prints as 100:00:00.
        String format = String.format(Locale.getDefault(), "%02d:%02d:%02d", timeUnit.toHours(millis), timeUnit.toMinutes(millis) % 60, timeUnit.toSeconds(millis) % 60);
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        Fragment fragment = activity.liveMicroFragment;
        if (fragment != null && fragment.isVisible()) {
            LiveMicroFragment liveMicroView = activity.liveMicroFragment;
            if (liveMicroView != null) {
                liveMicroView.requireActivity().runOnUiThread(new LiveMicroTimeUpdate(liveMicroView, format));
            }
        }

        // Only the recorder receives the amplitude; a hidden or missing recorder ends the call
        // here.
        Fragment fragment2 = activity.recorderFragment;
        if (fragment2 == null || !fragment2.isVisible()) {
            return Unit.INSTANCE;
        }
        RecorderFragment recorderView = activity.recorderFragment;
        if (recorderView != null) {
            recorderView.requireActivity().runOnUiThread(
                    new RecorderTimeUpdate(recorderView, format, amplitude));
        }
        return Unit.INSTANCE;
    }

    public final MainActivity activity;
}
