/*
 * A single callback that hands a view's result back as a nullable map.
 */
package callback

import java.util.HashMap

/** Told the result of a view's work as a map (FontListView: "font" -> the chosen FontData). */
interface MapCallback {
    fun onResult(map: HashMap<*, *>?)
}
