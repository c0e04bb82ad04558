/*
 * Runs MainActivity against StandInSpeaker instances on the loopback address, covering discovery,
 * connection, the recorder and live microphone sheets, the store starts caused by quotas, and
 * analytics events. setUp clears the shared discovery listeners and the analytics events, grants
 * audio permissions, gives Wi-Fi a loopback address, and feeds the shadowed AudioRecord from the
 * mic queue that speak fills. A test starts the activity, brings up devices with speakers, and
 * uses waitFor, which idles the main looper against a real deadline while discovery, recording and
 * the HTTP server run on other threads. tearDown stops recording, discovery, the speakers and the
 * server; because it reads activity, every test must create one.
 */
package co.solvaza.sonoscontroller.views.main

import android.Manifest
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.views.main.recorder.RecorderFragment
import co.solvaza.sonoscontroller.views.settings.SettingsActivity
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.net.InetAddress
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.LinkedBlockingQueue
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowWifiInfo
import standin.StandInSpeaker
import unnamed.AppHelper
import unnamed.HttpServerBase

/** The main screen and the sheets it opens, against stand-in speakers on this machine. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The speakers, their SSDP ports, the phone's Wi-Fi address and the expected playback URLs all
     * use this one address.
     */
    private val loopback = InetAddress.getLoopbackAddress()
    /**
     * Grows across speakers calls within a test; tearDown stops each speaker in it.
     */
    private val speakers = ArrayList<StandInSpeaker>()
    /**
     * Holds sample chunks waiting for the shadowed microphone, which takes one chunk per read.
     */
    private val mic = LinkedBlockingQueue<ShortArray>()
    /**
     * Set by startMain or by the test itself; tearDown reads it unconditionally.
     */
    private lateinit var activity: MainActivity
    /**
     * Holds only the event names and is recomputed on each read, so a check sees the events
     * tracked up to that moment.
     */
    private val events get() = FirebaseAnalytics.getInstance(app).events.map { it.key }

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c0ad3e2b4a697")
        FirebaseAnalytics.getInstance(app).events.clear()
        // Screens of other test classes stay listening to the discovery singleton and would track into the same analytics.
        DiscoveryManager.init(app)
        (DiscoveryManager::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(DiscoveryManager.getInstance()) as MutableList<*>).clear()
        System.setProperty(DiscoveryManager.INTERVAL_PROPERTY, "200")
        // Searches reach nothing until a test points them at its speakers.
        System.setProperty(SSDPDiscoveryProvider.ADDRESS_PROPERTY, "${loopback.hostAddress}:9")
        // Recording, audio-settings and media-reading permissions are granted up front, so no test
        // depends on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_MEDIA_AUDIO)
        // The Wi-Fi connection reports the loopback address, which is the host in the playback URL
        // the speaker is later told to fetch.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(loopback) })
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Hands out at most one queued chunk per read, without blocking. With nothing queued
            // it sleeps 2 ms and returns 0, so the recording thread keeps polling at a slow pace.
            override fun readInShortArray(a: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                val chunk = mic.poll() ?: return 0.also { Thread.sleep(2) }
                // The chunk is copied at the requested offset; chunks from speak hold at most 512
                // samples.
                chunk.copyInto(a, offset)
                return chunk.size
            }
        })
    }

    @After
    fun tearDown() {
        // Stops the parts in turn: recording first, then discovery and the model's listener, the
        // speakers and the microphone source, and last the HTTP server.
        val model = activity.mainViewModel
        model.stopRecording(false)
        DiscoveryManager.getInstance().apply { stop(); removeListener(model) }
        speakers.forEach { it.stop() }
        ShadowAudioRecord.clearSource()
        // Shut down as ClearTasksService does.
        val server = model.httpServer
        // Closes the listening socket and then each active handler's socket, iterating over a copy
        // of the handler list. Joining the server thread means it has ended before the next test
        // starts.
        HttpServerBase.safeClose(server.serverSocket)
        ArrayList(server.asyncRunner.activeHandlers).forEach { HttpServerBase.safeClose(it.socket) }
        server.serverThread?.join()
    }

    /**
     * One call advances the main looper by 400 ms of simulated time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(400, java.util.concurrent.TimeUnit.MILLISECONDS)

    /**
     * Polls for up to 15 real seconds; each pass sleeps 20 ms for other threads and then idles the
     * main looper. On timeout, check throws an IllegalStateException that lists the event names
     * tracked so far.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; events: $events" }
            Thread.sleep(20)
            idle()
        }
    }

    private fun startMain() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    /** Starts speakers and points the search at them, once the devices of earlier tests are lost. */
    private fun speakers(vararg makers: Pair<String, String>) {
        // Devices found by an earlier test stay in the discovery singleton until they are lost,
        // and would otherwise be counted by the wait below.
        waitFor("earlier devices lost") { DiscoveryManager.getInstance().allDevices.isEmpty() }
        // A short pause and an idle let pending main-looper work run before the new speakers
        // start.
        Thread.sleep(50)
        idle()
        // Each speaker is created on the loopback address with port 0 as given, a model named
        // after the speaker, and its maker, and is then started.
        makers.forEach { (name, maker) -> speakers += StandInSpeaker(loopback, 0, name, "Model $name", maker).also { it.start() } }
        // The search address lists every speaker started in this test as host:ssdpPort, separated
        // by commas, and replaces the unreachable port 9.
        System.setProperty(SSDPDiscoveryProvider.ADDRESS_PROPERTY, speakers.joinToString(",") { "${loopback.hostAddress}:${it.ssdpPort}" })
        // Counts every discovered device, listed or not: with Kitchen and Desk, two devices are
        // awaited even though only Kitchen is shown.
        waitFor("discovery") { DiscoveryManager.getInstance().allDevices.size == makers.size }
    }

    /** A finger down and up on the view, as the control buttons read touches. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        // Sends a down and an up 50 ms apart at (2, 2) inside the view, because these buttons read
        // touch events rather than performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2f, 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2f, 2f, 0))
        idle()
    }

    /** The screen the action starts (the hub's own start-up may have queued others before it). */
    private fun started(action: () -> Unit): android.content.Intent? {
        // Drains the starts already queued, so the return value is the start the action caused, or
        // null if it started nothing.
        while (shadowOf(app).nextStartedActivity != null) continue
        action()
        return shadowOf(app).nextStartedActivity
    }

    private fun deviceList() = activity.findViewById<RecyclerView>(R.id.listDevices)
    private fun hint() = activity.findViewById<TextView>(R.id.hintActionTxt).text.toString()

    /**
     * Maps every adapter position to its laid-out row and clicks the single row with that name. A
     * missing view holder, no match or two matches all throw.
     */
    private fun tapSpeaker(name: String) = (0 until deviceList().adapter!!.itemCount).map { deviceList().findViewHolderForAdapterPosition(it)!!.itemView }
        .single { it.findViewById<TextView>(R.id.deviceNameTxt).text == name }.performClick()

    private fun connectKitchen() {
        speakers("Kitchen" to "Sonos, Inc.", "Desk" to "Acme")
        // Desk's maker is Acme, so only Kitchen appears in the list.
        waitFor("list") { deviceList().adapter?.itemCount == 1 }
        deviceList().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The connection completes on other threads, so the test waits for it.
        waitFor("connection") { activity.deviceManager.connectedDevice != null }
    }

    /** Samples for the microphone, in chunks, and the PCM16 bytes they give. */
    private fun speak(samples: ShortArray) = samples.toList().chunked(512).forEach { mic.put(it.toShortArray()) }

    /**
     * Skips the 44-byte header by default and reads the rest as little-endian 16-bit samples; an
     * odd trailing byte is dropped.
     */
    private fun pcm(wav: File, from: Int = 44) = ByteBuffer.wrap(wav.readBytes(), from, wav.length().toInt() - from).order(ByteOrder.LITTLE_ENDIAN)
        .asShortBuffer().let { buffer -> ShortArray(buffer.remaining()).also { buffer.get(it) } }

    @Test
    fun hubAsksToConnectAndItsSettingsAndDiamondButtonsOpenTheirScreens() {
        startMain()
        // With no speaker connected, the hint asks to search or connect, its image is hidden and
        // the device list is shown.
        assertEquals(app.getString(R.string.search_or_connect_sono), hint())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hintActionImg).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.containerListDevices).visibility)

        // The diamond starts a direct store and tracks Direct_store_button.
        assertTrue(started { activity.findViewById<View>(R.id.dsBtn).performClick() }!!.component!!.className.contains("DirectStore"))
        assertTrue("Direct_store_button" in events)
        // The settings button has no lookup of its own here, so it is taken as the first child of
        // the diamond's parent.
        val settingsBtn = (activity.findViewById<View>(R.id.dsBtn).parent as android.view.ViewGroup).getChildAt(0)
        assertEquals(SettingsActivity::class.java.name, started { settingsBtn.performClick() }!!.component!!.className)
    }

    @Test
    fun onlyTheBrandSpeakerIsListedAndATapConnectsItUntilItIsSwitchedOff() {
        startMain()
        connectKitchen()

        // Only the brand speaker connected, and no unfiltered device was tracked.
        assertEquals("Kitchen", activity.deviceManager.connectedDevice!!.friendlyName)
        assertTrue("Successfull_connection" in events)
        assertTrue("Not_filter_devices_list" !in events)
        assertEquals(app.getString(R.string.add_string), hint())

        // Stopping Kitchen's speaker drops the connection and brings back the first hint.
        speakers.first().stop()
        waitFor("disconnection") { activity.deviceManager.connectedDevice == null }
        assertEquals(app.getString(R.string.search_or_connect_sono), hint())
    }

    /**
     * The tall screen leaves room for both rows to be laid out, which tapSpeaker needs.
     */
    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun tappingAnotherSpeakerLeavesTheFirst() {
        startMain()
        speakers("Kitchen" to "Sonos, Inc.", "Bath" to "Sonos, Inc.")
        waitFor("list") { deviceList().childCount == 2 }
        tapSpeaker("Kitchen")
        waitFor("Kitchen connected") { activity.deviceManager.connectedDevice?.friendlyName == "Kitchen" }
        val kitchen = activity.deviceManager.connectedDevice!!
        tapSpeaker("Bath")
        waitFor("Bath connected") { activity.deviceManager.connectedDevice?.friendlyName == "Bath" }
        // After the switch, the first device object reports that it is no longer connected.
        assertFalse(kitchen.isConnected)
    }

    @Test
    fun theFirstDirectStoreIsTrackedOnce() {
        // The flag is set to true before start, and the first-store event must then be tracked
        // once.
        AppHelper.getPreferences(app).edit().putBoolean("KEY_DS_FIRST_SHOWED", true).apply()
        startMain()
        waitFor("first direct store") { "Direct_store_first" in events }
        idle()
        // Counts occurrences, so a second tracking during the extra idle fails the test.
        assertEquals(1, events.count { it == "Direct_store_first" })
    }

    @Test
    fun withoutABrandSpeakerTheHelpTextShowsItsInstallLinkAndTheOtherIsTrackedOnce() {
        startMain()
        // The only speaker's maker is Acme, so nothing gets listed.
        speakers("Attic" to "Acme")
        idle()

        val help = activity.findViewById<TextView>(R.id.txtNoDevice)
        assertEquals(View.VISIBLE, help.visibility)
        assertEquals(View.GONE, deviceList().visibility)
        // Devices left from earlier tests are tracked under their own names.
        assertEquals(1, FirebaseAnalytics.getInstance(app).events.count { it.value.getString("Not_filter_devices_list") == "Model Attic | Acme" })
        // The help text must carry exactly one clickable span; clicking it must start an intent
        // whose data contains the com.sonos.acr2 package.
        val link = (help.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
        assertTrue(started { link.onClick(help) }!!.dataString!!.contains("com.sonos.acr2"))
    }

    @Test
    fun recorderRecordsIntoAListedWavThatPlaysOnTheSpeakerAndTheLimitStopsTheNext() {
        // Built without startMain's idle, so the record limit of 1 is set before anything runs on
        // the main looper.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.quotaManager.updateLimit("daily_limit_record", 1)
        connectKitchen()
        tap(activity.findViewById(R.id.recorderBtn))
        val recorder = activity.recorderFragment!!
        assertTrue(recorder.isAdded)

        recorder.recordBtn.performClick()
        // 0.4 s, shorter than the speaker's 1 s position poll.
        val samples = ShortArray(44100 * 2 / 5) { (it % 2000 - 1000).toShort() }
        speak(samples)
        // The take holds every sample once the queue is empty and dataBytes reaches 35280, two
        // bytes per sample.
        waitFor("recording") { mic.isEmpty() && activity.mainViewModel.recorder!!.dataBytes == samples.size * 2L }
        recorder.view!!.findViewById<View>(R.id.closeBtn).performClick()
        // Closing the sheet saves the take; the wait covers both the file list and the sheet's
        // removal.
        waitFor("saved and closed") { activity.recordedFiles.size == 1 && !recorder.isAdded }
        val wav = activity.recordedFiles.single().file
        // The WAV body after its header must equal the spoken samples exactly.
        assertArrayEquals(samples, pcm(wav))

        // The recording is listed; its play button plays it on the speaker, and the end is seen.
        tap(activity.findViewById(R.id.recorderBtn))
        val list = recorder.view!!.findViewById<RecyclerView>(R.id.listFilesView)
        idle()
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.playAudioBtn).performClick()
        idle()
        waitFor("speaker playing") { activity.playingIndex == 0 && speakers.first().uri != null }
        // The speaker was told to fetch the file by its URL-encoded name from port 7799 on the
        // loopback address.
        assertEquals("http://${loopback.hostAddress}:7799/${URLEncoder.encode(wav.name, "utf-8")}", speakers.first().uri)
        // playingIndex returns to -1 once the end of playback is seen.
        waitFor("end of playback") { activity.playingIndex == -1 }
        // The speaker must receive the whole file, header included.
        assertEquals(wav.length(), speakers.first().bytesReceived)

        // A free user's second recording of the day opens the store instead.
        assertTrue(started { recorder.recordBtn.performClick() }!!.component!!.className.contains("DirectStore"))
        assertTrue("Direct_store_recorder" in events)
        assertEquals(unnamed.RecordStatus.STOP, recorder.recordStatus)
    }

    /** With a speaker connected, the recorder sheet records 2000 samples of 1 and pauses. */
    private fun recordAndPause(): RecorderFragment {
        startMain()
        connectKitchen()
        tap(activity.findViewById(R.id.recorderBtn))
        val recorder = activity.recorderFragment!!
        // Starts recording; the second click below pauses it after 2000 samples, which is 4000
        // bytes.
        recorder.recordBtn.performClick()
        speak(ShortArray(2000) { 1 })
        waitFor("first part") { activity.mainViewModel.recorder!!.dataBytes == 4000L }
        recorder.recordBtn.performClick()
        return recorder
    }

    @Test
    fun recorderPauseDropsTheSamplesResumeGoesOnWithTheTakeAndStopSavesAndListsIt() {
        val recorder = recordAndPause()
        val take = activity.mainViewModel.recorder!!
        // These samples of 2 arrive while the take is paused and must not reach it.
        speak(ShortArray(2000) { 2 })
        waitFor("paused part read") { mic.isEmpty() }
        // The reader may still be handling the last chunk it polled, so the test pauses briefly
        // before resuming.
        Thread.sleep(100)
        recorder.recordBtn.performClick()
        speak(ShortArray(2000) { 3 })
        // 8000 bytes covers the 2000 samples before the pause and the 2000 after it.
        waitFor("last part") { take.dataBytes == 8000L }
        recorder.stopRecordBtn.performClick()
        waitFor("saved") { activity.recordedFiles.size == 1 }
        // The file must hold the 1s and then the 3s back to back, with none of the 2s.
        assertArrayEquals(ShortArray(2000) { 1 } + ShortArray(2000) { 3 }, pcm(activity.recordedFiles.single().file))
        assertEquals(1, recorder.view!!.findViewById<RecyclerView>(R.id.listFilesView).adapter!!.itemCount)
    }

    /** Replay while paused ends the take (saved, listed); a deleted selected last take leaves the next start working. */
    @Test
    fun recorderReplayWhilePausedSavesTheTakeAndDeletingTheSelectedLastTakeKeepsTheSheetWorking() {
        val recorder = recordAndPause()
        val take = activity.mainViewModel.recorder!!
        // Raised so the quota does not block the second take.
        activity.quotaManager.updateLimit("daily_limit_record", 5)
        recorder.replayBtn.performClick()
        waitFor("first take saved") { activity.recordedFiles.size == 1 }
        assertEquals(unnamed.RecordStatus.STOP, recorder.recordStatus)
        assertEquals("Play", recorder.titleTxt.text.toString())

        Thread.sleep(1000) // takes are named to the second
        recorder.recordBtn.performClick()
        speak(ShortArray(2000) { 2 })
        waitFor("second take") { take.dataBytes == 4000L }
        recorder.stopRecordBtn.performClick()
        waitFor("second take saved") { activity.recordedFiles.size == 2 }
        val list = recorder.view!!.findViewById<RecyclerView>(R.id.listFilesView).adapter as unnamed.RecordedFileAdapter
        // Selects the second take, which is the last, and then deletes it, so the selection points
        // at a removed row.
        list.onPlayClick(1)
        list.onDeleteClick(1)
        recorder.recordBtn.performClick()
        // A new start must still reach RECORDING.
        assertEquals(unnamed.RecordStatus.RECORDING, recorder.recordStatus)
    }

    /** A selected last take that new takes follow is in the middle: both skip buttons turn on. */
    @Test
    fun liveSheetTurnsBothSkipButtonsOnForASelectionInTheMiddle() {
        startMain()
        tap(activity.findViewById(R.id.liveMicBtn))
        val live = activity.liveMicroFragment!!
        // Three takes named take 1 to take 3 under the external cache dir.
        val takes = (1..3).map { co.solvaza.sonoscontroller.objects.RecordedFile(File(app.externalCacheDir, "take $it.wav"), false, false) }
        // With two takes, selecting index 1 selects the last one; adding the third then puts the
        // selection in the middle, where both skip buttons must show alpha 1.
        live.setRecordedFiles(ArrayList(takes.take(2)))
        live.selectedIndex = 1
        live.updateMiniController(false)
        live.setRecordedFiles(ArrayList(takes))
        assertEquals(1f, live.miniControllerView.nextBtn.alpha)
        assertEquals(1f, live.miniControllerView.previousBtn.alpha)
    }

    @Test
    fun atTheLiveLimitTheStoreOpensAndNothingIsMarkedOrTrackedAsLiving() {
        startMain()
        // A live limit of zero makes the very first start hit the quota.
        activity.quotaManager.updateLimit("daily_limit_live_micro", 0)
        connectKitchen()
        tap(activity.findViewById(R.id.liveMicBtn))
        val live = activity.liveMicroFragment!!
        assertTrue(started { live.startLivingBtn.performClick() }!!.component!!.className.contains("DirectStore"))
        assertFalse(live.startLivingBtn.isSelected)
        // Micro_play is not tracked when the store opens instead.
        assertTrue("Micro_play" !in events)
    }

    @Test
    fun liveMicrophoneStreamsTheSamplesToTheSpeakerAsTheyAreRecorded() {
        startMain()
        connectKitchen()
        tap(activity.findViewById(R.id.liveMicBtn))
        val live = activity.liveMicroFragment!!
        assertTrue(live.isAdded)

        live.startLivingBtn.performClick()
        assertTrue("Micro_play" in events)
        val speaker = speakers.first()
        // The speaker has been given the phone's stream URL on port 7799.
        waitFor("speaker fetching") { speaker.uri != null && speaker.uri!!.contains(":7799/") }
        // The recorder waits, paused, until the speaker plays.
        waitFor("microphone open") { !activity.mainViewModel.recorder!!.paused }
        // 4000 samples make 8000 bytes, so the speaker must receive at least 8044 bytes, counting
        // the 44-byte header.
        val samples = ShortArray(4000) { (it * 7).toShort() }
        speak(samples)
        waitFor("samples at the speaker") { speaker.bytesReceived >= 44 + samples.size * 2L }

        // A second click stops the stream, tracks Micro_stop and saves what was streamed as a
        // take.
        live.startLivingBtn.performClick()
        assertTrue("Micro_stop" in events)
        waitFor("saved") { activity.recordedFiles.size == 1 }
        assertArrayEquals(samples, pcm(activity.recordedFiles.single().file))
    }
}
