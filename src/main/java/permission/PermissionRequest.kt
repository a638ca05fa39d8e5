/*
 * Checks a list of runtime permissions against what the app already holds and launches the system
 * request only for those still missing. It launches through the activity's result registry.
 * Callers chain the setters and then call check(). The PermissionListener hears the outcome, and
 * its denied list holds only the names the user refused in this request. When nothing is missing,
 * or the context is not a ComponentActivity, check() answers at once without a dialog.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import common.utils.CommonUtils

/** Told whether the permissions asked for were all granted. */
interface PermissionListener {
    fun onPermissionGranted()

    fun onPermissionDenied(deniedPermissions: List<String>)
}

/**
 * Asks the user for runtime permissions: those already granted are not asked again; when some
 * are refused, the denied message is shown and the listener hears which.
 */
class PermissionRequest private constructor(private val context: Context) {
    private var listener: PermissionListener? = null
    /**
     * A string resource id. The default of 0 means no toast on denial.
     */
    private var deniedMessage = 0
    /**
     * Left empty, check() finds nothing missing and reports granted straight away.
     */
    private var permissions: Array<out String> = emptyArray()

    fun setListener(listener: PermissionListener) = apply { this.listener = listener }

    fun setDeniedMessage(resId: Int) = apply { deniedMessage = resId }

    fun setPermissions(vararg permissions: String) = apply { this.permissions = permissions }

    fun check() {
        // Example: asking for CAMERA and RECORD_AUDIO while CAMERA is held leaves only
        // RECORD_AUDIO here, and only it is requested.
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        val activity = context as? ComponentActivity
        // A context that is not a ComponentActivity has no registry to launch from. Missing
        // permissions are then reported denied without asking and without the toast.
        if (missing.isEmpty() || activity == null) {
            if (missing.isEmpty()) listener?.onPermissionGranted() else listener?.onPermissionDenied(missing)
            return
        }
        activity.activityResultRegistry.register("permission-request", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            val denied = result.filterValues { !it }.keys.toList()
            if (denied.isEmpty()) {
                listener?.onPermissionGranted()
            } else {
                if (deniedMessage != 0) CommonUtils.showToast(context, context.getString(deniedMessage))
                listener?.onPermissionDenied(denied)
            }
        }.launch(missing.toTypedArray())
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = PermissionRequest(context)
    }
}
