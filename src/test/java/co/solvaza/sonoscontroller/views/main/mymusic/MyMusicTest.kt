/*
 * Drives the app's music sheet under Robolectric from the main screen, with a speaker found
 * through SSDP discovery on the loopback address and served audio from the HTTP server held by the
 * app's component. setUp writes three short WAV files, exposes them through a media-store
 * provider, grants permissions and gives Wi-Fi the loopback address. mainScreen then starts the
 * speaker and runs discovery and connection before any playback is tried. tearDown undoes this,
 * screen first and server last, so the next test's discovery and server start fresh. The helpers
 * tap through the sheet's pages as a user would, and waitFor polls real-time conditions while
 * running the main looper.
 */
package co.solvaza.sonoscontroller.views.main.mymusic

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.sonoscontroller.ApplicationComponent
import co.solvaza.sonoscontroller.MyApplication
import co.solvaza.sonoscontroller.R
import co.solvaza.sonoscontroller.customViews.controlbutton.ControlButton
import co.solvaza.sonoscontroller.views.directstore.DirectStoreActivity
import co.solvaza.sonoscontroller.views.main.MainActivity
import co.solvaza.sonoscontroller.views.main.mymusic.listmymusic.ListMyMusicFragment
import co.solvaza.sonoscontroller.views.main.mymusic.listrecordedfiles.ListRecordedFilesFragment
import co.solvaza.sonoscontroller.views.main.mymusic.mainmusic.MainMyMusicFragment
import androidx.navigation.fragment.NavHostFragment
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import standin.StandInSpeaker
import unnamed.HttpServerBase
import java.io.File
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** J11: the My Music sheet, its song and recording lists, and playback on a stand-in speaker. */
@RunWith(RobolectricTestRunner::class)
class MyMusicTest {
    /**
     * Read on each use, since Robolectric gives each test a new application and, with it, a new
     * component.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val component get() = app.generatedComponent() as ApplicationComponent
    /**
     * Both the speaker and the Wi-Fi connection use this address, so discovery and streaming stay
     * on this host.
     */
    private val loopback = InetAddress.getLoopbackAddress()
    /**
     * Null in tests built with mainScreen(withSpeaker = false); tearDown and the address property
     * cope with that through safe calls.
     */
    private var speaker: StandInSpeaker? = null
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy.
     */
    private var screen: org.robolectric.android.controller.ActivityController<MainActivity>? = null
    // The discovery singleton may still hold an earlier test's speaker: each test's has its own name
    private val name = "Den ${System.nanoTime()}"

    /** The host's media store: the phone's songs, as the test gives them. */
    class Songs : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query the same way, ignoring selection and sort: one row per file in
         * songs, with values in a fixed order (id from 1, album, title from the file name, path,
         * 1000L, artist). The projection asked for must therefore name six columns in that order.
         * For example, "Alpha.wav" at index 0 gives id 1, title "Alpha" and artist "Artist 0".
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { songs.forEachIndexed { i, f -> addRow(arrayOf(i + 1, "Album", f.nameWithoutExtension, f.path, 1000L, "Artist $i")) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion because Robolectric creates the provider itself, with no reference
         * to the test instance; setUp fills it before registering the provider.
         */
        var songs = listOf<File>()
    }

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f1c0ad3e2b4a697")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS)
        // WifiInfo is given the loopback address, so code that reads the phone's address from
        // Wi-Fi gets one the speaker can reach.
        shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setInetAddress(loopback) })
        val dir = app.getExternalFilesDir("Music")!!
        // Each song is a 0.2 second WAV of 1644 bytes with its header, written fresh for each
        // test.
        songs = listOf("Alpha", "Beta", "Gamma").map { File(dir, "$it.wav").apply { writeBytes(wav(0.2)) } }
        // Registered under the media store's authority, so the app's song queries reach Songs.
        Robolectric.setupContentProvider(Songs::class.java, MediaStore.AUTHORITY)
        System.setProperty(DiscoveryManager.INTERVAL_PROPERTY, "200")
    }

    @After
    fun tearDown() {
        // The bus outlives the test's app: the screen goes, and its sheet's subscriptions with it
        screen?.pause()?.stop()?.destroy()
        // Runs what destroy posted before discovery and the server are stopped.
        idle()
        DiscoveryManager.getInstance().stop()
        speaker?.stop()
        val server = component.httpServer
        HttpServerBase.safeClose(server.serverSocket)
        // Closes each connection still being handled; the list is copied first, so the loop walks
        // a fixed snapshot.
        ArrayList(server.asyncRunner.activeHandlers).forEach { HttpServerBase.safeClose(it.inputStream); HttpServerBase.safeClose(it.socket) }
        // Waits for the server thread to end once its socket is closed, so the next test's server
        // does not meet this one's thread.
        server.serverThread?.join()
    }

    private fun wav(seconds: Double): ByteArray {
        // Mono 8-bit samples at 8000 Hz take one byte per sample, so 0.2 seconds gives 1600 data
        // bytes after the 44-byte header.
        val data = (seconds * 8000).toInt()
        // Header fields go in little-endian order: RIFF size 36 + data (1636 for 0.2 s), a 16-byte
        // fmt chunk, format 1 (PCM), 1 channel, 8000 Hz, byte rate 8000, block align 1 and 8 bits;
        // the sample bytes are left as allocated.
        return ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(data).array()
    }

    /**
     * Runs the tasks queued on the main looper, which Robolectric holds until it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15000
        while (!condition()) {
            // Checked before each sleep, so a condition that is never met fails after about 15
            // seconds, naming what was awaited.
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            Thread.sleep(20)
            // Discovery and the HTTP server work on other threads and post to the main looper;
            // idling here lets their results land before the next check.
            idle()
        }
    }

    /** The main screen, with the stand-in speaker found by the app's search and connected. */
    private fun mainScreen(withSpeaker: Boolean = true): MainActivity {
        if (withSpeaker) speaker = StandInSpeaker(loopback, 0, name, "Play:1", "Sonos, Inc.").apply { start() }
        // Points SSDP discovery at the speaker's port on loopback; with no speaker, a fixed port
        // is used instead.
        System.setProperty(SSDPDiscoveryProvider.ADDRESS_PROPERTY, "${loopback.hostAddress}:${speaker?.ssdpPort ?: 9}")
        // setup() runs create, start and resume, so the main screen's views exist on return.
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen!!.get()
        idle()
        if (withSpeaker) {
            var device: ConnectableDevice? = null
            // Polls the discovered devices until one carries this test's name.
            waitFor("the speaker") { device = DiscoveryManager.getInstance().allDevices.values.firstOrNull { it.friendlyName == name }; device != null }
            device!!.connect()
            waitFor("connection") { device!!.isConnected }
            // Set by hand so the music screens play on this device.
            component.deviceManager.currentDevice = device
        }
        return activity
    }

    /** The main screen's music button, as a tap. */
    private fun openMyMusic(activity: MainActivity): MyMusicFragment {
        activity.findViewById<ControlButton>(R.id.myMusicBtn).onClick()
        idle()
        // The tap creates the fragment; the !! fails the test if the button did not open it.
        return activity.myMusicFragment!!
    }

    /**
     * The sheet's current page is the primary navigation fragment of its nav host.
     */
    private fun MyMusicFragment.page() = navHostFragment.childFragmentManager.primaryNavigationFragment!!

    private fun View.clickItem(list: Int, position: Int, button: Int? = null) {
        val recycler = findViewById<RecyclerView>(list)
        // A RecyclerView only creates view holders during layout, so without this measure and
        // layout pass findViewHolderForAdapterPosition would return null. The 1000 by 4000 size
        // leaves room for the rows these tests tap.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1000, 4000)
        val item = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        (if (button == null) item else item.findViewById(button)).performClick()
        idle()
    }

    /** Adds all the phone's songs and plays the first on the speaker, through the screens a user goes. */
    private fun playSongs(activity: MainActivity): MainMyMusicFragment {
        val sheet = openMyMusic(activity)
        val main = sheet.page() as MainMyMusicFragment
        // Opens the songs list, which the sheet's nav host then shows as ListMyMusicFragment.
        main.requireView().findViewById<View>(R.id.myMusicView).performClick()
        idle()
        val list = sheet.page() as ListMyMusicFragment
        // Taps every song's add button in order, so the playlist becomes Alpha, Beta, Gamma.
        songs.indices.forEach { list.requireView().clickItem(R.id.musicListView, it, R.id.addMediaItemBtn) }
        // Back returns to the main page, whose playlist row 0 is then played.
        sheet.backBtn.performClick()
        idle()
        main.requireView().clickItem(R.id.musicPlayList, 0, R.id.playMedia)
        return main
    }

    /**
     * Playing means the speaker was given the song's URL on the app's server at port 7799 and has
     * fetched some bytes from it.
     */
    private fun expectPlaying(song: String) = waitFor("$song on the speaker") { speaker!!.uri == "http://${loopback.hostAddress}:7799/$song.wav" && speaker!!.bytesReceived > 0 }

    /** The music button opens the full-screen sheet, whose navigation host starts at the playlist. */
    @Test
    fun musicButtonOpensTheSheetAtThePlaylist() {
        val sheet = openMyMusic(mainScreen(withSpeaker = false))
        assertTrue(sheet.isAdded && sheet.dialog!!.isShowing)
        // The nav host's current destination must be its playlist page right after opening.
        assertEquals(R.id.mainMusicView, (sheet.navHostFragment as NavHostFragment).navController.currentDestination!!.id)
        assertTrue(sheet.page() is MainMyMusicFragment)
    }

    /** The songs row lists the media store's songs; added ones are served and played with audio/wav; next and previous follow the playlist. */
    @Test
    fun addedSongsPlayOnTheSpeakerAndNextAndPreviousFollowThePlaylist() {
        val main = playSongs(mainScreen())
        // The playlist keeps the order in which the songs were added.
        assertEquals(listOf("Alpha", "Beta", "Gamma"), main.myMusicList.map { it.name })
        expectPlaying("Alpha")
        // The metadata sent with the URI must declare the audio/wav MIME type; the metadata itself
        // serves as the failure message.
        assertTrue(speaker!!.metadata, "http-get:*:audio/wav:*" in speaker!!.metadata)
        val controller = main.requireView().findViewById<View>(R.id.miniController)
        controller.findViewById<View>(R.id.nextButton).performClick()
        expectPlaying("Beta")
        controller.findViewById<View>(R.id.previousButton).performClick()
        expectPlaying("Alpha")
    }

    /** A free user casts as many songs a day as the limit gives; the next one opens the store and does not play. */
    @Test
    fun theDailyMusicCastLimitStopsAFreeUser() {
        val activity = mainScreen()
        // A limit of 1 plus a reset leaves one cast for the day; Alpha uses it, so Next is the
        // cast over the limit.
        component.quotaManager.updateLimit("daily_limit_music_cast", 1)
        component.quotaManager.resetLimit("daily_limit_music_cast")
        val main = playSongs(activity)
        expectPlaying("Alpha")
        main.requireView().findViewById<View>(R.id.miniController).findViewById<View>(R.id.nextButton).performClick()
        idle()
        // Compares packages: the started activity's class name, without its last segment and any
        // ".may" suffix, must match DirectStoreActivity's package.
        assertEquals(DirectStoreActivity::class.java.`package`!!.name, shadowOf(activity).nextStartedActivity.component!!.className.substringBeforeLast('.').removeSuffix(".may"))
        // The blocked Next leaves the current item at Alpha.
        assertEquals("Alpha", main.currentMediaItem!!.name)
    }

    /** The recordings row lists the recordings; one deleted through the dialog leaves disk and playlist. */
    @Test
    fun aRecordingDeletedThroughTheDialogLeavesDiskAndPlaylist() {
        val dir = app.externalCacheDir!!
        // Cleared so that only the two takes count as recordings.
        dir.listFiles()!!.forEach { it.delete() }
        val takes = listOf("take 1.wav", "take 2.wav").map { File(dir, it).apply { writeBytes(wav(0.1)) } }
        val sheet = openMyMusic(mainScreen(withSpeaker = false))
        val main = sheet.page() as MainMyMusicFragment
        main.requireView().findViewById<View>(R.id.recordFilesView).performClick()
        idle()
        val list = sheet.page() as ListRecordedFilesFragment
        assertEquals(2, list.requireView().findViewById<RecyclerView>(R.id.recordedFileListView).adapter!!.itemCount)
        list.requireView().findViewById<View>(R.id.addAllBtn).performClick()
        idle()
        // Add All marks both recordings as added in the main page's list.
        assertEquals(2, main.myRecordedFilesList.count { it.isAdded })
        list.requireView().clickItem(R.id.recordedFileListView, 0, R.id.deleteBtn)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // single fails the test unless exactly one take is gone, without assuming which take row 0
        // showed.
        val deleted = takes.single { !it.exists() }
        assertEquals(1, list.requireView().findViewById<RecyclerView>(R.id.recordedFileListView).adapter!!.itemCount)
        assertFalse(main.myRecordedFilesList.any { it.file == deleted })
        // The recording is removed from the view model too, not only from the lists shown.
        assertNull(sheet.viewModel.recordedFiles.firstOrNull { it.file == deleted })
        // With the last one deleted, Add All goes too: there is nothing left to add.
        list.requireView().clickItem(R.id.recordedFileListView, 0, R.id.deleteBtn)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.addAllBtn).visibility)
    }
}
