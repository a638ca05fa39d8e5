// The project's stand-in for the analytics service (not carried by this build).
package analytics

import android.content.Context

/** Analytics are a service this build does not carry (a stand-in): nothing is collected. */
object AnalyticsManager {
    /**
     * Takes the context and returns at once, keeping no reference to it.
     */
    fun init(context: Context) {}
}
