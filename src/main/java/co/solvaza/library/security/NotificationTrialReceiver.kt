/*
 * Runs when its own broadcast arrives: it cancels the pending alarm that targets this receiver,
 * then posts the trial warning string through the application's payment-error notification with
 * type TRIAL.
 */
package co.solvaza.library.security

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import co.solvaza.library.R
import co.solvaza.library.views.BaseApplication

import unnamed.NotificationType

class NotificationTrialReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        //cancel the trial alarm
        val alarmManager = context?.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The PendingIntent is rebuilt with request code 101 and an Intent for this receiver, so
        // AlarmManager.cancel can match an alarm registered with the same pair.
        // FLAG_CANCEL_CURRENT also cancels any existing PendingIntent that matches.
        val mAlarmSender = PendingIntent.getBroadcast(
            context, 101, Intent(
                context,
                NotificationTrialReceiver::class.java
            ), PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(mAlarmSender)
        // Cancelling the rebuilt PendingIntent as well leaves nothing that could still send this
        // broadcast.
        mAlarmSender.cancel()
        //show the trial warning notification
        val app: BaseApplication = BaseApplication.instance
        val msg = context!!.getString(R.string.string_waring_trial)
        BaseApplication.showPaymentErrorNotification(
            app, context,
            errorMessage = msg, type = NotificationType.TRIAL
        )
    }
}
