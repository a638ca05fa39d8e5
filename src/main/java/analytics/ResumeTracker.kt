// The project's stand-in for the analytics service's resume tracking (not carried by this build).
package analytics

import android.content.Context

/** Analytics are a service this build does not carry (a stand-in): resumes are not reported. */
object ResumeTracker {
    /**
     * Takes the context and returns at once, keeping no reference to it.
     */
    fun track(context: Context) {}
}
