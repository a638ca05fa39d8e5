/*
 * Tests emptiness by type. Whitespace text such as " " is not empty, and any other type, e.g. 0,
 * is never empty. isNullOrEmpty runs the same test, and isEqual uses equals.
 */
package checks

/**
 * Null and emptiness checks for the values the app passes around: null, blank-free empty text,
 * empty collections, maps and arrays count as empty.
 */
object EmptyCheck {
    @JvmStatic
    fun isEmpty(value: Any?): Boolean = when (value) {
        null -> true
        is CharSequence -> value.isEmpty()
        is Collection<*> -> value.isEmpty()
        is Map<*, *> -> value.isEmpty()
        is Array<*> -> value.isEmpty()
        else -> false
    }

    @JvmStatic
    fun isNullOrEmpty(value: Any?): Boolean = isEmpty(value)

    @JvmStatic
    fun isEqual(first: Any?, second: Any?): Boolean = first == second
}
