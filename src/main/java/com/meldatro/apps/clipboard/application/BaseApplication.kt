// Holds the project's stand-in for ads (not carried by this build): loadAd shows no ad.
package com.meldatro.apps.clipboard.application

import android.app.Activity
import android.app.Application
import app.ui.ThemeManager
import common.utils.CommonUtils

/**
 * The app's Application class.
 */
class BaseApplication : Application() {

    /** The theme the user chose in the settings (THEME_PREF) applies from the start. */
    override fun onCreate() {
        super.onCreate()
        // Runs before any activity starts, so the saved theme is in place for the first screen. A
        // missing preference gives "default".
        ThemeManager.applyTheme(CommonUtils.getStringPreference(this, "THEME_PREF", "default") ?: "default")
    }

    /**
     * The completion callback for loadAd's caller; loadAd never calls it.
     */
    interface Callback {
        fun onComplete()
    }

    /**
     * Ads are a service this build does not carry (a stand-in): no ad is shown, so this answers
     * false and the caller navigates on by itself.
     */
    fun loadAd(activity: Activity, callback: Callback): Boolean = false
}
