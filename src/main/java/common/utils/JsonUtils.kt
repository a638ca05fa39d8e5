/*
 * Turns JSON text into typed values and back through one process-wide Jackson mapper, reached
 * through getInstance.
 */
package common.utils

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Jackson JSON helper shared by the type converters, ClipboardManager, billing and backup. Text
 * that cannot be read or written gives null.
 */
class JsonUtils private constructor() {
    private val mapper = ObjectMapper()

    fun <T> fromJson(json: String?, type: TypeReference<T>): T? {
        return try {
            // Any failure, from malformed text to a mismatched type, is printed and gives null.
            // The text "null" also gives null, so the two cannot be told apart.
            mapper.readValue(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun toJson(value: Any?): String? {
        return try {
            // A null value is written as the text "null".
            mapper.writeValueAsString(value)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        private val shared: JsonUtils by lazy { JsonUtils() }

        /**
         * Built once on first call; the shown code never returns null.
         */
        fun getInstance(): JsonUtils? = shared
    }
}
