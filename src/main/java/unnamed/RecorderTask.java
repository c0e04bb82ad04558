package unnamed;

import java.util.TimerTask;

/**
 * The recorder's 40 ms tick: reports the recorded time and the loudest sample since the last
 * tick. It ends itself once the recorder pauses or stops; resuming schedules a new one.
 */
public class RecorderTask extends TimerTask {
    private final Recorder recorder;

    public RecorderTask(Recorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        Recorder r = recorder;
        if (!r.recording || r.paused) {
            cancel();
            return;
        }
        int amplitude = r.amplitude;
        r.amplitude = 0;
        if (r.listener != null) {
            r.listener.onRecordPosition(r.elapsedMillis(), amplitude);
        }
    }
}
