/*
 * One shared observer whose start and stop callbacks each write one debug line and change no
 * state.
 */
package observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import logging.AppLogger

/** Notes in the log when the whole app comes to the foreground or goes to the background. */
object AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) = AppLogger.d("app in foreground")

    override fun onStop(owner: LifecycleOwner) = AppLogger.d("app in background")
}
