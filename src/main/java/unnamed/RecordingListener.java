package unnamed;

import java.io.File;

/** What the recorder reports to its owner (the main screen's view model). */
public interface RecordingListener {
    /** The AudioRecord is set up and may be started. */
    void onPrepareRecord();

    void onRecordStarted(File file);

    void onRecordPaused();

    /** Every 40 ms while recording: the recorded time in ms and the loudest sample since the last tick. */
    void onRecordPosition(long timeMillis, int amplitude);

    void onRecordError();

    void onRecordFinished(File file, boolean valid);
}
