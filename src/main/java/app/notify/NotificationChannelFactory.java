/*
 * Builds an Android NotificationChannel by passing id, name and importance straight to its
 * constructor.
 */
package app.notify;

import android.app.NotificationChannel;

public abstract class NotificationChannelFactory {
    public static NotificationChannel createNotificationChannel(final String id, final CharSequence name, final int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
