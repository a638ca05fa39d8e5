/*
 * Returns true for any value that is not null, whatever that value holds.
 */
package helper

/** Null checks for values a layout is handed. */
object ViewHelper {
    @JvmStatic
    fun check(value: Any?): Boolean = value != null
}
