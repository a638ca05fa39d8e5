/*
 * Builds a NotificationChannel through NotificationChannelFactory under Robolectric, which
 * supplies the platform class. It expects the id, name and importance to come through unchanged.
 */
package app.notify

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationChannelFactoryTest {
    @Test
    fun createsChannelWithIdAndImportance() {
        val channel = NotificationChannelFactory.createNotificationChannel("id", "N", 3)
        assertEquals("id", channel.id)
        assertEquals("N", channel.name)
        assertEquals(3, channel.importance)
    }
}
