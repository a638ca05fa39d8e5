/*
 * Helpers that start the app the way its launcher does, find the fragment on top of the home
 * activity's navigation, drive the main looper until a condition holds, and read or tap what lists
 * and dialogs show. launchHome clears two static holders, builds SplashActivity, builds
 * MainActivity from the intent Splash started, and then settles. The other helpers take that
 * MainActivity or views under it. settle is the wait that every step depends on, so chooseInDialog
 * calls it before and after each tap.
 */
package com.meldatro.apps.clipboard.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import adapters.CustomMultiItemAdapter
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.getRecyclerView
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.splash.SplashActivity
import entity.ClipItem
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Drives the app the way a user reaches its screens: the launcher (Splash), then home. */
object Screens {

    /**
     * Launches the app as its launcher does (or with [intent]) and returns the home activity Splash
     * opens. A launch is a new process: the view-model factory, a static that Robolectric keeps
     * between tests, must not hand view models an earlier test's Application.
     */
    fun launchHome(intent: Intent? = null): MainActivity {
        // Reflection opens the private static field and sets it to null, dropping the factory an
        // earlier test left cached.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // Nor may a night-mode change recreate the screens earlier tests left open.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
            .apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // setup() runs create, start and resume, during which SplashActivity starts the next
        // screen. nextStartedActivity reads that intent so MainActivity can be built from it.
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
        return main
    }

    /**
     * Throws ClassCastException if fragmentContainer holds anything other than a NavHostFragment.
     */
    fun navHost(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment

    /** The fragment on top of the home activity's navigation. */
    fun current(main: MainActivity): Fragment = navHost(main).childFragmentManager.fragments.last()

    /** Runs the main looper (clock included) until [done] holds, waiting for background loads. */
    fun settle(done: () -> Boolean = { true }) {
        // Allows up to 300 rounds of 50 ms of looper time, about 15 s of simulated clock, before
        // failing. The 10 ms real sleep in each round gives background threads time to post their
        // results.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) {
                // After done holds, a further 300 ms of looper time lets the posts and animations
                // that follow the change finish before the caller looks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
                return
            }
            Thread.sleep(10)
        }
        // Reached only when done never held in any of the 300 rounds.
        fail("the screen did not get there")
    }

    /** The clips a list shows, top to bottom (an empty-state row is no clip). */
    fun rows(list: RecyclerView): List<String?> =
        (list.adapter as CustomMultiItemAdapter).items.mapNotNull { (it.data as? ClipItem)?.content }

    /** Whether a shown view under [root] reads [text]. */
    fun shown(root: View, text: String): Boolean = when {
        // isShown also checks ancestors, so a hidden subtree is skipped as a whole.
        !root.isShown -> false
        root is TextView && root.text.toString() == text -> true
        // Depth-first search through every child, returning at the first match.
        root is ViewGroup -> (0 until root.childCount).any { shown(root.getChildAt(it), text) }
        else -> false
    }

    /** Picks row [position] in the single-choice dialog on screen and confirms it. */
    fun chooseInDialog(position: Int) {
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        val list = dialog.getRecyclerView()
        // Scrolling first matters because findViewHolderForAdapterPosition returns null for a row
        // that is not bound.
        list.scrollToPosition(position)
        settle { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        settle()
    }
}
