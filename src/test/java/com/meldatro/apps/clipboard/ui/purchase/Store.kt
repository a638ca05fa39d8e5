/*
 * Holds what the purchase and backup tests share. reset clears process-wide billing state so that
 * no connection or product details carry over from one test to the next. idle moves the main
 * looper's clock forward instead of only running tasks already due, so billing answers posted with
 * a delay still arrive. openFromSettings walks home, settings and the chosen entry, building each
 * activity from the intent the one before it started.
 */
package com.meldatro.apps.clipboard.ui.purchase

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.databinding.ActivitySettingBinding
import app.databinding.MainBaseBinding
import com.android.billingclient.api.BillingClient
import com.meldatro.apps.clipboard.manager.BillingManager
import com.meldatro.apps.clipboard.purchase.BillingClientLifecycle
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.Screens.current
import com.meldatro.apps.clipboard.ui.Screens.settle
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.main.MainFragment
import com.meldatro.apps.clipboard.ui.setting.SettingActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The billing stand-in and the ways to the purchase screens, for the purchase and backup job tests. */
object Store {
    /** Billing is process-wide state: each test starts on an empty store and a new connection. */
    fun reset() {
        BillingClient.clearPurchasesForTest()
        // The connection is ended before the client reference is dropped.
        BillingClientLifecycle.INSTANCE.endDataSourceConnections()
        // Without this, the next test would reuse the old client.
        BillingClientLifecycle.billingClient = null
        // Cached product details would otherwise answer the next test's price lookups.
        BillingClientLifecycle.productDetailsMap.clear()
        BillingManager.productDetails = null
        // Closing the database makes the next test open a new instance.
        DatabaseManager.closeInstance()
    }

    /** Runs the main looper for [ms] (the store answers through it). */
    fun idle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** [settingIntent] started [setting] from home; [intent] started [screen] from settings. */
    class Opened<T : Activity>(val settingIntent: Intent, val setting: SettingActivity, val intent: Intent, val screen: T)

    /** Home's settings button, then the settings entry [entry], and the screen it starts. */
    fun <T : Activity> openFromSettings(main: MainActivity, entry: (ActivitySettingBinding) -> View, screen: Class<T>): Opened<T> {
        ((current(main) as MainFragment).binding as MainBaseBinding).imageButtonFourth.performClick()
        // Settings is started for a result, so the intent is read from the for-result queue; this
        // throws if nothing was started.
        val settingIntent = shadowOf(main).nextStartedActivityForResult.intent
        val setting = Robolectric.buildActivity(SettingActivity::class.java, settingIntent).setup().get()
        // Lets settings finish its own setup before an entry is clicked.
        settle()
        entry(setting.binding as ActivitySettingBinding).performClick()
        val intent = shadowOf(setting).nextStartedActivityForResult.intent
        // The target screen is built from the intent settings started, so extras passed along
        // reach it.
        val opened = Opened(settingIntent, setting, intent, Robolectric.buildActivity(screen, intent).setup().get())
        // Lets the screen's billing queries answer before the caller reads prices or states.
        idle()
        return opened
    }
}
