/*
 * Runs discovery, connection, playback and loss against StandInSpeaker instances on the loopback
 * address under Robolectric. The helpers are used in order. speaker starts one and keeps it for
 * tearDown. discover points SSDP at the speakers' ports and waits for added events. connect waits
 * for ready and wraps the device in a DeviceManager. serveWav and play launch a file, and position
 * asks for the playback position. Every wait goes through waitFor, and all listeners append to the
 * shared events list, which the assertions filter by speaker name.
 */
package unnamed

import android.os.Looper
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.device.ConnectableDeviceListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.discovery.DiscoveryManagerListener
import com.connectsdk.discovery.provider.SSDPDiscoveryProvider
import com.connectsdk.service.DLNAService
import com.connectsdk.service.DeviceService
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInSpeaker

/** Speakers are found, connected, played on and lost through the Connect SDK replacement, against stand-in speakers. */
@RunWith(RobolectricTestRunner::class)
class SpeakerConnectionTest {
    private val loopback = InetAddress.getLoopbackAddress()
    private val speakers = ArrayList<StandInSpeaker>()
    // Devices of other tests' speakers may still be lost during a test: assertions keep their own speaker's events
    private val events = ArrayList<String>()
    private var fileServer: HttpServer? = null

    private val deviceListener = object : ConnectableDeviceListener {
        override fun onDeviceReady(device: ConnectableDevice) { events += "ready ${device.friendlyName}" }
        override fun onDeviceDisconnected(device: ConnectableDevice) { events += "disconnected ${device.friendlyName}" }
        override fun onPairingRequired(device: ConnectableDevice, service: DeviceService, pairingType: DeviceService.PairingType) { events += "pairing" }
        override fun onCapabilityUpdated(device: ConnectableDevice, added: List<String>, removed: List<String>) {}
        override fun onConnectionFailed(device: ConnectableDevice, error: ServiceCommandError) { events += "failed" }
    }

    private val discoveryListener = object : DiscoveryManagerListener {
        override fun onDeviceAdded(manager: DiscoveryManager, device: ConnectableDevice) { events += "added ${device.friendlyName}" }
        override fun onDeviceUpdated(manager: DiscoveryManager, device: ConnectableDevice) {}
        override fun onDeviceRemoved(manager: DiscoveryManager, device: ConnectableDevice) { events += "removed ${device.friendlyName}" }
        override fun onDiscoveryFailed(manager: DiscoveryManager, error: ServiceCommandError) { events += "discovery failed" }
    }

    @Before
    fun setUp() {
        System.setProperty(DiscoveryManager.INTERVAL_PROPERTY, "200")
        DiscoveryManager.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        // Stops the shared manager and detaches this test's listener first, then stops the
        // speakers and the file server.
        DiscoveryManager.getInstance().apply { stop(); removeListener(discoveryListener) }
        speakers.forEach { it.stop() }
        fileServer?.stop(0)
    }

    /**
     * Port 0 lets each speaker take a free port, which is read back later as ssdpPort.
     */
    private fun speaker(name: String, model: String, manufacturer: String) =
        StandInSpeaker(loopback, 0, name, model, manufacturer).also { it.start(); speakers += it }

    /** Searches for the running speakers, as MainViewModel sets discovery up, until each is found. */
    private fun discover(vararg names: String): List<ConnectableDevice> {
        // The SSDP search is aimed at each running speaker as a comma-separated list of loopback
        // host:port entries.
        System.setProperty(SSDPDiscoveryProvider.ADDRESS_PROPERTY, speakers.joinToString(",") { "${loopback.hostAddress}:${it.ssdpPort}" })
        val manager = DiscoveryManager.getInstance().apply {
            pairingLevel = DiscoveryManager.PairingLevel.ON
            registerDeviceService(DLNAService::class.java, SSDPDiscoveryProvider::class.java)
            addListener(discoveryListener)
            start()
        }
        waitFor("discovery of ${names.toList()}") { names.all { "added $it" in events } }
        // single throws unless exactly one known device has that friendly name.
        return names.map { name -> manager.allDevices.values.single { it.friendlyName == name } }
    }

    private fun connect(device: ConnectableDevice): DeviceManager {
        device.addListener(deviceListener)
        device.connect()
        // connectedDevice is assigned only after the ready event has arrived.
        waitFor("ready") { "ready ${device.friendlyName}" in events }
        return DeviceManager().apply { connectedDevice = device }
    }

    /** Serves a WAV of the given length (8000 bytes a second) on this machine and answers its URL. */
    private fun serveWav(seconds: Double): String {
        // 1.5 seconds gives 12000 data bytes. With the 44-byte header the file is 12044 bytes, the
        // count the playback test expects the speaker to receive.
        val data = (seconds * 8000).toInt()
        // WAV headers are little-endian. The RIFF size of 36 + data counts everything after the
        // first eight bytes.
        val wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(data).array()
        // Port 0 again takes a free port. The server is kept in fileServer so tearDown can stop
        // it.
        fileServer = HttpServer.create(InetSocketAddress(loopback, 0), 0).apply {
            createContext("/take.wav") { it.sendResponseHeaders(200, wav.size.toLong()); it.responseBody.use { out -> out.write(wav) } }
            start()
        }
        return "http://${loopback.hostAddress}:${fileServer!!.address.port}/take.wav"
    }

    private fun play(deviceManager: DeviceManager, url: String) {
        var launched = false
        deviceManager.mediaPlayer!!.playMedia(MediaInfo.Builder(url, "audio/wav").setTitle("take.wav").build(), false,
            object : MediaPlayer.LaunchListener {
                override fun onSuccess(launch: MediaPlayer.MediaLaunchObject) { launched = true }
                override fun onError(error: ServiceCommandError) { events += "play failed" }
            })
        waitFor("launch") { launched }
    }

    /** Asks the speaker's position once; null when the call fails. */
    private fun position(control: MediaControl): Long? {
        // -1 marks that no answer has arrived yet, because null already means a failed call and 0
        // is a real position.
        var answer: Long? = -1L
        control.getPosition(object : MediaControl.PositionListener {
            override fun onSuccess(position: Long?) { answer = position }
            override fun onError(error: ServiceCommandError) { answer = null }
        })
        waitFor("position") { answer != -1L }
        return answer
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // The condition is retried every 20 ms for up to 15 seconds, and the timeout message lists
        // every event so far.
        val deadline = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what; events: $events" }
            Thread.sleep(20)
            // Idling the main looper lets callbacks queued there run between checks.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun bothSpeakersAreFoundWithTheModelAndMakerTheirDescriptionsGive() {
        speaker("Kitchen", "Play:1", "Sonos, Inc.")
        speaker("Desk", "Box 2", "Acme")

        val (kitchen, desk) = discover("Kitchen", "Desk")

        // Model and maker come from each speaker's description, and the address is loopback
        // because every speaker runs here. Discovery alone leaves the device unconnected.
        assertEquals(listOf("Play:1", "Sonos, Inc.", loopback.hostAddress), listOf(kitchen.modelName, kitchen.manufacturer, kitchen.ipAddress))
        assertEquals(listOf("Box 2", "Acme"), listOf(desk.modelName, desk.manufacturer))
        assertFalse(kitchen.isConnected)
    }

    @Test
    fun aConnectedSpeakerFetchesThePlayedUrlAndItsPositionMovesThenReturnsToZero() {
        val speaker = speaker("Lounge", "Play:5", "Sonos, Inc.")
        val deviceManager = connect(discover("Lounge").single())
        val url = serveWav(1.5)

        play(deviceManager, url)
        val positions = ArrayList<Long?>()
        // Each poll is recorded. The wait ends only on a 0 that comes after some positive
        // position, so a 0 read before playback starts does not count.
        waitFor("end of playback") { position(deviceManager.mediaControl!!).also { positions += it } == 0L && positions.any { it!! > 0 } }

        assertEquals(url, speaker.uri)
        // The speaker fetched the whole 1.5-second file: 44 header bytes plus 12000 data bytes.
        assertEquals(44L + 12000, speaker.bytesReceived)
        assertEquals(listOf("added Lounge", "ready Lounge"), events.filter { it.endsWith("Lounge") })
    }

    @Test
    fun stopReturnsThePositionToZeroAndASpeakerSwitchedOffIsDisconnectedAndRemoved() {
        val speaker = speaker("Bath", "One SL", "Sonos, Inc.")
        val device = discover("Bath").single()
        val deviceManager = connect(device)
        // A 30-second file keeps playback running long enough to stop it midway.
        play(deviceManager, serveWav(30.0))
        waitFor("playback") { position(deviceManager.mediaControl!!)!! > 0 }

        deviceManager.mediaControl!!.stop(null)
        waitFor("stop") { position(deviceManager.mediaControl!!) == 0L }
        // Switching the speaker off should give a disconnect and then a removal. After that,
        // position reports the failed call as null.
        speaker.stop()
        waitFor("loss") { "removed Bath" in events }

        assertEquals(listOf("added Bath", "ready Bath", "disconnected Bath", "removed Bath"), events.filter { it.endsWith("Bath") })
        assertFalse(device.isConnected)
        assertEquals(null, position(deviceManager.mediaControl!!))
    }
}
