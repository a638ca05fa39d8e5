/*
 * Sends every logging variant to Log.d, i, w or e under one tag. The long and short method names
 * are aliases for these same four levels.
 */
package logging

import android.util.Log

/**
 * The app's log: every message goes to logcat under one tag.
 */
object AppLogger {
    private const val TAG = "Clipboard"

    @JvmStatic
    fun log(message: String?) {
        // toString turns a null message into "null", so Log never receives null.
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun log(format: String, vararg args: Any?) {
        // Without args the format is logged as it is, so a stray % in a plain message cannot
        // throw. With args, String.format uses the default locale.
        Log.d(TAG, if (args.isEmpty()) format else String.format(format, *args))
    }

    @JvmStatic
    fun d(message: String?) = log(message)

    @JvmStatic
    fun debug(message: String?) = log(message)

    @JvmStatic
    fun i(message: String?) {
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun info(message: String?) = i(message)

    @JvmStatic
    fun warn(message: String?) {
        Log.w(TAG, message.toString())
    }

    @JvmStatic
    fun e(message: String?) {
        Log.e(TAG, message.toString())
    }

    @JvmStatic
    fun e(throwable: Throwable?, message: String?) {
        Log.e(TAG, message.toString(), throwable)
    }

    @JvmStatic
    fun error(message: String?) = e(message)

    @JvmStatic
    fun error(throwable: Throwable?, message: String?) = e(throwable, message)

    @JvmStatic
    @JvmOverloads
    fun exception(throwable: Throwable?, message: String? = throwable?.message) = e(throwable, message)

    @JvmStatic
    fun logError(throwable: Throwable?) = exception(throwable)
}
