/*
 * Releases app-wide resources when the user removes the app's task. onTaskRemoved releases
 * billing, stops the HTTP server's socket and client connections, and drops the connected device,
 * in that order. The service cannot be bound. It returns START_NOT_STICKY, so the system does not
 * recreate it after killing it.
 */
package co.solvaza.sonoscontroller.services

import android.app.Service
import android.content.Intent
import android.os.IBinder
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BillingManager
import unnamed.DeviceManager
import unnamed.HttpServer
import unnamed.HttpServerBase
import java.util.logging.Level
import javax.inject.Inject

@AndroidEntryPoint
class ClearTasksService: Hilt_ClearTasksService() {
    @Inject
    lateinit var deviceManager: DeviceManager
    @Inject
    lateinit var billingClientManager: BillingManager
    @Inject
    lateinit var httpServer: HttpServer

    override fun onTaskRemoved(rootIntent: Intent?) {
        //release your resources here
        billingClientManager.release()
        val server: HttpServerBase = httpServer
        try {
            // Close the server socket and every open client connection, then wait for the server thread
            HttpServerBase.safeClose(server.serverSocket)
            // The cast throws if the runner is any other type. The catch below then logs it, and
            // device cleanup still runs.
            val runner = server.asyncRunner as HttpServerBase.DefaultAsyncRunner
            // Iterates a copy, so changes to activeHandlers while connections close don't disturb
            // the loop.
            for (handler in ArrayList(runner.activeHandlers)) {
                HttpServerBase.safeClose(handler.inputStream)
                HttpServerBase.safeClose(handler.socket)
            }
            // Blocks until the server thread ends. If no thread exists, there is nothing to wait
            // for.
            server.serverThread?.join()
        } catch (e: java.lang.Exception) {
            HttpServerBase.LOGGER.log(Level.SEVERE, "Could not stop all connections", e)
        }
        // Clearing the reference after disconnecting leaves later readers of connectedDevice
        // seeing no device.
        if (deviceManager.connectedDevice != null) {
            deviceManager.connectedDevice?.disconnect()
            deviceManager.connectedDevice = null
        }
        super.onTaskRemoved(rootIntent)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_NOT_STICKY
}
