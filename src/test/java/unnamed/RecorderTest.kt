/*
 * Drives the recorder from start to stop under Robolectric. A shadow AudioRecord source feeds
 * queued sample chunks to the recording thread, which writes them to a WAV file, while a timer
 * task reports amplitude. The test then reads the finished file back, checking the RIFF header
 * fields and the stored samples.
 */
package unnamed

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Timer
import java.util.concurrent.LinkedBlockingQueue

@RunWith(RobolectricTestRunner::class)
class RecorderTest {
    /** Samples the test hands to the microphone, one chunk per read. */
    private val mic = LinkedBlockingQueue<ShortArray>()

    /**
     * Clears the shadow's sample source so a later test's AudioRecord does not read through this
     * test's lambda.
     */
    @After
    fun clear() = ShadowAudioRecord.clearSource()

    /**
     * Polls every 5 ms. check throws IllegalStateException "timed out" once 5 seconds have passed.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(5)
        }
    }

    /**
     * Set up and started as MainActivity.startRecording and MainViewModel.onPrepareRecord do:
     * samples read while paused are dropped, the rest land after a 44.1 kHz mono PCM16 header
     * whose sizes stop() fills in, and the 40 ms tick reports time and amplitude.
     */
    @Test
    fun recordsSamplesIntoWav() {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(a: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                // An empty queue reads 0 samples, so the recording loop gets no data and never
                // blocks.
                val chunk = mic.poll() ?: return 0
                // Copies the chunk at the requested offset. Every chunk here is at most 4 samples,
                // well under the buffer size.
                chunk.copyInto(a, offset)
                return chunk.size
            }
        })
        val file = File(RuntimeEnvironment.getApplication().externalCacheDir, "take 1.wav")
        var finished: Pair<File?, Boolean>? = null
        var loudest = 0
        val recorder = Recorder()
        recorder.listener = object : RecordingListener {
            override fun onPrepareRecord() {}
            override fun onRecordStarted(file: File?) {}
            override fun onRecordPaused() {}
            override fun onRecordPosition(timeMillis: Long, amplitude: Int) { loudest = maxOf(loudest, amplitude) }
            override fun onRecordError() {}
            override fun onRecordFinished(file: File?, valid: Boolean) { finished = file to valid }
        }
        recorder.sampleRate = 44100
        recorder.channels = 1
        recorder.outputFile = file
        // Uses the minimum buffer size the platform reports for 44.1 kHz mono 16-bit PCM.
        recorder.bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        recorder.audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, recorder.bufferSize)
        assertEquals(AudioRecord.STATE_INITIALIZED, recorder.audioRecord.state)
        recorder.audioRecord.startRecording()
        recorder.recording = true
        recorder.thread = Thread(RecorderRunnable(recorder)).apply { start() }
        // The timer task runs at once and then every 40 ms.
        recorder.timer = Timer().apply { schedule(RecorderTask(recorder), 0, 40) }

        val first = shortArrayOf(1, -2, 300, -32768)
        val dropped = shortArrayOf(9, 9, 9)
        val last = shortArrayOf(7, 12000)
        mic.put(first)
        // 4 samples × 2 bytes each = 8 data bytes.
        waitFor { recorder.dataBytes == 8L }
        // The loudest reported amplitude is 32768, the size of -32768, one more than a Short can
        // hold.
        waitFor { loudest == 32768 }
        recorder.paused = true
        mic.put(dropped)
        // Waits until the reader has taken the chunk read while paused. The 50 ms sleep gives that
        // read time to be dropped before unpausing.
        waitFor { mic.isEmpty() }
        Thread.sleep(50)
        recorder.paused = false
        mic.put(last)
        // 8 + 2 samples × 2 bytes = 12.
        waitFor { recorder.dataBytes == 12L }
        recorder.stop(true)

        assertEquals(file to true, finished)
        val wav = ByteBuffer.wrap(file.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        val text = { at: Int -> String(file.readBytes(), at, 4, Charsets.US_ASCII) }
        assertEquals(listOf("RIFF", "WAVE", "fmt ", "data"), listOf(text(0), text(8), text(12), text(36)))
        // The RIFF size is 36 header bytes after that field plus 12 data bytes, which is 48.
        assertEquals(36 + 12, wav.getInt(4))
        // fmt size 16, format 1 for PCM, 1 channel, 44100 Hz, byte rate 44100 × 1 × 2 = 88200,
        // block align 2, and 16 bits per sample.
        assertEquals(listOf(16, 1, 1, 44100, 88200, 2, 16),
            listOf(wav.getInt(16), wav.getShort(20).toInt(), wav.getShort(22).toInt(), wav.getInt(24),
                wav.getInt(28), wav.getShort(32).toInt(), wav.getShort(34).toInt()))
        assertEquals(12, wav.getInt(40))
        val data = ShortArray(6) { wav.getShort(44 + 2 * it) }
        // Only the first and last chunks are stored, in order. The chunk read while paused is
        // absent.
        assertArrayEquals(first + last, data)
        assertTrue(!recorder.isRecording && recorder.audioRecord == null)
    }
}
