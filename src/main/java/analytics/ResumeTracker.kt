package analytics

import android.content.Context

/** Analytics are a service this build does not carry (a stand-in): resumes are not reported. */
object ResumeTracker {
    fun track(context: Context) {}
}
