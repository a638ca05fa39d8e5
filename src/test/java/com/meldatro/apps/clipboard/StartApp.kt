/*
 * Walks the app's start-up chain under Robolectric from a chosen intent. It follows each screen
 * that SplashActivity and its successors launch until one starts nothing more, then reports and
 * captures the screen left showing. Everything runs on the test thread, with the main looper
 * advanced in one-second steps between activities. The server from DriveStandInServer runs for the
 * whole walk.
 */
package com.meldatro.apps.clipboard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.meldatro.apps.clipboard.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.DriveStandInServer
import java.io.File
import java.time.Duration

/**
 * Starts the app the way this host, Robolectric, runs it: SplashActivity gets the intent chosen
 * with -Dstart (launcher, send-text, send-image or process-text; -Dstart.text sets the text), each
 * activity it starts is started in turn, the main looper runs, and the screen that shows is
 * printed and drawn to target/start.png. The Drive stand-in server runs meanwhile, on this
 * machine, for the backup screen.
 *
 *   mvn -B test -Dtest=StartApp -Dstart=launcher
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Started before any activity, so screens that contact it find it up. It is stopped only
        // after the picture is saved.
        val drive = DriveStandInServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        // The system properties come from the Maven command line. Without them, the default text
        // and the launcher start are used.
        val text = System.getProperty("start.text", "Hello from another app")
        val intent = Intent(context, SplashActivity::class.java)
        // Any unknown value falls to the launcher intent in the else branch.
        when (System.getProperty("start", "launcher")) {
            "send-text" -> intent.setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            "process-text" -> intent.setAction(Intent.ACTION_PROCESS_TEXT).setType("text/plain").putExtra(Intent.EXTRA_PROCESS_TEXT, text)
            "send-image" -> {
                val picture = File(context.cacheDir, "shared.png")
                // A blank 64 by 48 bitmap is written as PNG into cacheDir, so the shared Uri
                // points at a real file.
                picture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
                intent.setAction(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(picture))
            }
            else -> intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // setup() takes the activity through create, start and resume.
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        while (true) {
            // Runs main-looper tasks due within the next second, so work posted with a delay of up
            // to a second can fire before the started-activity check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // nextStartedActivity takes the recorded intent off the queue. Null means this screen
            // started nothing, and the walk ends.
            val next = shadowOf(activity).nextStartedActivity ?: break
            // Only the app's own screens are followed (not, say, a permission request).
            val name = next.component?.className ?: break
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(name) as Class<Activity>
            // The new activity becomes the one checked on the next pass.
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
        // One more second lets the last screen finish its posted work before it is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Reads the first fragment in the child manager of the primary navigation fragment. It is
        // null when the activity is not a FragmentActivity or any step is missing.
        val fragment = (activity as? FragmentActivity)?.supportFragmentManager?.primaryNavigationFragment
            ?.childFragmentManager?.fragments?.firstOrNull()
        println("Showing: ${activity.javaClass.simpleName}" + (fragment?.let { " / ${it.javaClass.simpleName}" } ?: ""))
        val view = activity.window.decorView
        // Width and height are raised to at least 1 because createBitmap rejects zero sizes, which
        // a view that was never laid out reports.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // target/ resolves against the working directory, which under Maven is the module root.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: target/start.png")
        drive.stop()
    }
}
