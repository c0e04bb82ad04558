package unnamed;

import android.media.AudioRecord;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The microphone recorder: an AudioRecord read on its own thread (RecorderRunnable) into a 16-bit
 * PCM WAV file, and a 40 ms timer (RecorderTask) reporting time and amplitude to the listener.
 * The main screen sets it up and starts, pauses and resumes it; stop() ends the file.
 */
public class Recorder {
    /** The one recorder of the app. */
    public static final class Holder {
        public static final Recorder instance = new Recorder();
    }

    public int sampleRate = 44100;
    public int channels = 1;
    public File outputFile;
    public int bufferSize;
    public AudioRecord audioRecord;
    public RecordingListener listener;
    public volatile boolean recording;
    public volatile boolean paused;
    public Timer timer;
    public Thread thread;
    /** PCM bytes written after the header so far. */
    public volatile long dataBytes;
    /** Loudest sample since the timer last reported. */
    public volatile int amplitude;

    public boolean isRecording() {
        return recording;
    }

    public File getFileRecord() {
        return outputFile;
    }

    /** Recorded time in ms, from the bytes written. */
    public long elapsedMillis() {
        return dataBytes * 1000L / ((long) sampleRate * channels * 2);
    }

    /** Ends the recording: stops capture, waits for the writer, sets the WAV sizes and reports the file. */
    public void stop(boolean valid) {
        recording = false;
        paused = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException e) {
                Logger.getLogger("Recorder").log(Level.WARNING, "stop() failed", e);
            }
        }
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        File file = outputFile;
        if (file != null && file.isFile()) {
            try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                long data = out.length() - RecorderRunnable.HEADER_SIZE;
                out.seek(4);
                out.write(RecorderRunnable.le32(data + 36));
                out.seek(40);
                out.write(RecorderRunnable.le32(data));
            } catch (IOException e) {
                Logger.getLogger("Recorder").log(Level.WARNING, "could not end the WAV file", e);
            }
        }
        dataBytes = 0;
        if (listener != null) {
            listener.onRecordFinished(file, valid);
        }
    }
}
