/*
 * Drives the app's background parts under Robolectric and checks their effects through shadows. A
 * payment-error notification's action re-runs a billing call, the trial alarm posts its reminder,
 * a push message reaches the messaging service through the manifest, and removing the task shuts
 * down billing, the HTTP server and the speaker connection. Each test starts from a fixed Android
 * id and a reset billing service. Work finished on other threads is awaited by polling while the
 * main looper idles.
 */
package co.solvaza.sonoscontroller

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.util.Log
import co.solvaza.library.security.NotificationTrialReceiver
import co.solvaza.library.service.MyFirebaseMessagingService
import co.solvaza.library.views.BaseApplication
import co.solvaza.sonoscontroller.services.ClearTasksService
import co.solvaza.sonoscontroller.views.main.MainActivity
import com.android.vending.billing.StandInBillingService
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.service.config.ServiceDescription
import com.google.firebase.messaging.RemoteMessage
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
import org.robolectric.shadows.ShadowLog
import unnamed.NotificationType

/** The app's background parts: payment-error and trial notifications (J24, J25), push messages (J26), clean-up on task removal (J27). */
@RunWith(RobolectricTestRunner::class)
class AppServicesTest {
    /**
     * These are getters rather than stored values, so each read fetches the application the
     * Robolectric runner has set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val component get() = app.generatedComponent() as ApplicationComponent

    @Before
    fun setUp() {
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5f1c0ad3e2b4a697")
        // Resetting the billing service before each test keeps one test's billing state from
        // reaching the next.
        StandInBillingService.get().reset()
    }

    /**
     * Polls the condition, idling the main looper and sleeping 20 ms between checks so results
     * posted from other threads get delivered; throws an AssertionError naming what it waited for
     * after 10 seconds.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The tests read both the payment-error and the trial notification back under id 2; the result
     * is null when nothing is posted there.
     */
    private fun posted(): Notification? = shadowOf(notifications).getNotification(2)

    /** J24: the notification's action reaches NotificationReceiver, which clears it and runs the billing call for its type. */
    @Test
    fun paymentErrorActionsRunTheirBillingCall() {
        val products = app.billingClientManager.skuDetailsLiveData
        // Products start unloaded, so the later check for 4 products can only pass once the retry
        // has loaded them.
        assertNull(products.value)
        BaseApplication.showPaymentErrorNotification(app, app, type = NotificationType.CONNECT)
        val connect = posted()!!
        assertEquals(app.getString(co.solvaza.library.R.string.string_btn_retry), connect.actions.single().title)
        connect.actions.single().actionIntent.send()
        // Idling delivers the action's broadcast, and the notification is checked as gone before
        // billing has answered.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(posted())
        waitFor("products after reconnecting") { products.value?.size == 4 }

        // Clearing the products again makes the PRODUCT case show its own reload instead of
        // reusing the CONNECT result.
        products.value = null
        BaseApplication.showPaymentErrorNotification(app, app, type = NotificationType.PRODUCT)
        posted()!!.actions.single().actionIntent.send()
        waitFor("products reloaded") { products.value?.size == 4 }
    }

    /** J25: the trial alarm's broadcast cancels the alarm and posts the reminder, whose tap opens Play's subscriptions. */
    @Test
    fun trialAlarmPostsTheReminder() {
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarm = PendingIntent.getBroadcast(app, 101, Intent(app, NotificationTrialReceiver::class.java), PendingIntent.FLAG_IMMUTABLE)
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, alarm)
        // The alarm is fired by sending its operation directly instead of advancing the clock.
        shadowOf(alarms).scheduledAlarms.single().operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(alarms).scheduledAlarms.isEmpty())
        val reminder = posted()!!
        assertEquals(app.getString(co.solvaza.library.R.string.string_waring_trial), shadowOf(reminder).contentText)
        reminder.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://play.google.com/store/account/subscriptions", shadowOf(app).nextStartedActivity.dataString)
    }

    /** J26: FCM reaches the service through the manifest, and it logs the message's payload. */
    @Test
    fun pushMessagesReachTheService() {
        // Looks the service up by the messaging intent action within this package only, so finding
        // it proves the manifest declares it.
        val found = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(MyFirebaseMessagingService::class.java.name, found.single().serviceInfo.name)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage("sender", mapOf("promo" to "1"), null))
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").any { it.type == Log.DEBUG && "promo=1" in it.msg })
    }

    /** J27: the main screen starts ClearTasksService; removing the task ends billing, stops the HTTP server and disconnects the speaker. */
    @Test
    fun taskRemovalCleansUp() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen must have started exactly one ClearTasksService, and that intent is
        // reused below to start the service.
        val intent = shadowOf(main).allStartedServices.single { it.component?.className == ClearTasksService::class.java.name }
        waitFor("billing") { app.billingClientManager.isBillingClientReady() }
        // The server is started only if it is not running yet, so the later isRunning check tests
        // the shutdown rather than a start that never happened.
        val server = component.httpServer.apply { if (!isRunning()) start() }
        val speaker = ConnectableDevice(ServiceDescription()).apply { connect() }
        waitFor("speaker") { speaker.isConnected }
        component.deviceManager.connectedDevice = speaker

        // Passes flags 0 and start id 1, then calls onTaskRemoved directly on the started service.
        Robolectric.buildService(ClearTasksService::class.java, intent).create().startCommand(0, 1).get().onTaskRemoved(null)
        assertFalse(app.billingClientManager.isBillingClientReady())
        assertFalse(server.isRunning())
        assertFalse(speaker.isConnected)
        assertNull(component.deviceManager.connectedDevice)
    }
}
