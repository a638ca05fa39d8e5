/*
 * Broadcast receiver that only writes each received action to the debug log; a missing action
 * prints as null.
 */
package notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.AppLogger

/** Receives the app's local notification broadcasts while the main screen is in front. */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        AppLogger.d("notification broadcast : ${intent.action}")
    }
}
