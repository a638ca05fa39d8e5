package com.meldatro.apps.clipboard.application

import android.app.Activity
import android.app.Application

/**
 * The app's Application class.
 */
class BaseApplication : Application() {

    interface Callback {
        fun onComplete()
    }

    /**
     * Ads are a service this build does not carry (a stand-in): no ad is shown, so this answers
     * false and the caller navigates on by itself.
     */
    fun loadAd(activity: Activity, callback: Callback): Boolean = false
}
