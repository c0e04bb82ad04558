/*
 * Answers broadcasts that carry a "type" extra by first dismissing the notification posted under
 * id 2. It then turns the extra into a NotificationType and runs the matching action on the
 * repository or the application. Those actions retry a purchase, reload products, verify
 * purchases, start the repository's trial intent or reload store data.
 */
package co.solvaza.library.security

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import co.solvaza.library.views.BaseApplication

import unnamed.NotificationType

class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val app = BaseApplication.instance
        val manager =
            context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.cancel(2)
        if (intent != null) {
            // A missing extra, or an intent that is null, ends here with only the dismissal done.
            val type = intent.getStringExtra("type")
            if (type != null) {
                when (NotificationType.valueOf(type)) {
                    NotificationType.PURCHASE -> {
                        app.getRepository().retryPurchase()
                    }
                    NotificationType.PRODUCT -> {
                        app.getRepository().reloadProducts()
                    }
                    NotificationType.VERIFY -> {
                        app.getRepository().verifyPurchases()
                    }
                    NotificationType.TRIAL -> {
                        val activityIntent = app.getRepository().createTrialIntent(null)
                        app.startActivity(activityIntent)
                    }
                    // VERIFY_FAIL takes the same path as VERIFY, so both answers start a new
                    // verification of purchases.
                    NotificationType.VERIFY_FAIL -> {
                        app.getRepository().verifyPurchases()
                    }
                    NotificationType.CONNECT -> {
                        app.reloadStoreData()
                    }
                    else -> {}
                }
            }
        }
    }
}
