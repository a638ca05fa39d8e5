/*
 * Turns a picture's EXIF orientation tag into degrees through CommonUtils.
 */
package imaging

import android.content.Context
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import common.utils.CommonUtils

/**
 * Reads how far a picture must be turned to show upright, from its EXIF orientation.
 */
object RotationHelper {
    /** 0, 90, 180 or 270; 0 when the picture can't be read or has no orientation. */
    fun getRotationDegrees(context: Context, uri: Uri?): Int {
        if (uri == null) return 0
        return try {
            // use closes the stream. A resolver that gives no stream yields 0.
            context.contentResolver.openInputStream(uri)?.use {
                // A picture without the tag reads as ORIENTATION_NORMAL.
                val orientation = ExifInterface(it).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                CommonUtils.exifOrientationToDegrees(orientation)
            } ?: 0
        } catch (e: Exception) {
            0
        }
    }
}
