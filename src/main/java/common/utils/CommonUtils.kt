/*
 * A set of static helpers for an Android app, kept in the companion of an abstract class so
 * callers use CommonUtils.name and never create an instance. They cover SharedPreferences access
 * through one private preference file, the clipboard, the soft keyboard, date parsing and
 * formatting, looking up resources by name, and launching store, share and browser intents. They
 * also handle MediaStore work (adding rows, deleting by file path, saving PNGs before and after
 * Android Q) and bitmap loading, rotation, sizing and capture. A few helpers build on others:
 * calculateDisplaySize uses getImageSize and isImageRotated, which reads EXIF through
 * getRealPathFromUri; insertMediaEntry uses exifOrientationToDegrees; saveBitmapToGallery picks a
 * save routine by API level.
 */
package common.utils

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PorterDuff
import android.location.Location
import android.media.ExifInterface
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider

import checks.EmptyCheck

import logging.AppLogger

import imaging.RotationHelper

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone

abstract class CommonUtils {
    companion object {

        // 버전 이름 가져오기
        @JvmStatic
        fun getAppVersionName(context: Context?): String? {
            // Returns the versionName from the package manager for this app's own package. A null
            // context or any lookup failure returns the same fixed fallback string, so callers
            // never get null from a failure path.
            if (context != null) {
                try {
                    return context.packageManager.getPackageInfo(context.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    return "1.0.27"
                } catch (e: Exception) {
                    e.printStackTrace()
                    return "1.0.27"
                }
            }
            return "1.0.27"
        }

        /**
         * Keeps at most upper UTF-16 chars, with 20000 as the default; for example, a 25000-char
         * string comes back as its first 20000. A null value throws at the !! before any length
         * check.
         */
        fun truncateString(value: String?, upper: Int = 20000): String {
            var cut = value!!
            if (cut.length > upper) {
                cut = cut.substring(0, upper)
            }
            return cut
        }

        // 스트링 리소스 값 가져오기
        @JvmStatic
        fun getStringResource(context: Context?, name: String?): String {
            // Resolves a string resource by its name, not its id, through getIdentifier in this
            // app's package. A null or empty context or resources, or a name with no match, gives
            // an empty string rather than null.
            if (!EmptyCheck.isNullOrEmpty(context)) {
                if (!EmptyCheck.isNullOrEmpty(context?.resources)) {
                    val packageName = context?.packageName
                    val resId = context?.resources?.getIdentifier(name, "string", packageName)
                    // getIdentifier returns 0 when no "string" resource has this name.
                    if (resId == 0) {
                        return ""
                    } else {
                        return context?.getString(resId!!)!!
                    }
                }
            }
            return ""
        }

        // string resource for the name, or the name itself when no such resource exists
        fun getStringResourceOrName(context: Context?, name: String?): String {
            // Unlike getStringResource, a miss returns the name itself, so raw text can be passed
            // through in place of a resource key. An empty name or a missing context gives "".
            if (!EmptyCheck.isNullOrEmpty(context) && !EmptyCheck.isNullOrEmpty(context?.resources) && !TextUtils.isEmpty(name)) {
                var value = name
                val packageName = context?.packageName
                val resId = context?.resources?.getIdentifier(value, "string", packageName)
                // The comparison with the name read as a number skips a result equal to the name
                // itself, so a name made only of digits comes back unchanged instead of being used
                // as a resource id.
                if (resId != 0 && resId != null && resId != value?.toIntOrNull()) {
                    value = context?.getString(resId)!!
                }
                return value!!
            }
            return ""
        }

        /**
         * An empty date means "now" and returns the current time. Parsing uses the device's
         * default time zone, so the same text maps to different instants on devices in different
         * zones.
         */
        fun parseDateToMillis(date: String?, format: String?): Long {
            if (EmptyCheck.isNullOrEmpty(date)) {
                return Calendar.getInstance().timeInMillis
            }
            var timeStamp: Long
            val tz = TimeZone.getDefault()
            val sdf = SimpleDateFormat(format)
            sdf.timeZone = tz
            var formatDate: Date? = null
            try {
                formatDate = sdf.parse(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // An unparseable date is only printed, and the result becomes 0, not the current time.
            timeStamp = formatDate?.time ?: 0
            return timeStamp
        }

        /**
         * 0 is treated as "no date" and gives "". Any other value is formatted as yyyy.MM.dd in
         * the default locale; for example, a timestamp in March 2024 would give "2024.03.15"-style
         * output.
         */
        fun formatDate(dateMillis: Long): String {
            if (dateMillis == 0L)
                return ""
            return formatTimestamp(dateMillis, "yyyy.MM.dd")
        }

        /**
         * Opens a developer page in the Play Store app. A null activity or a missing handler makes
         * this a silent no-op.
         */
        fun openDeveloperPage(activity: Activity?) {
            if (activity == null)
                return

            try {
                val url = StringBuffer().append("https://play.google.com/store/apps/dev?id=").append("YOUR_DEVELOPER_ID")
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Pinning the package sends the URL only to the Play Store app. If that app is
                // absent, startActivity throws ActivityNotFoundException, which the catch
                // swallows, instead of falling back to a browser.
                intent.setPackage("com.android.vending")
                activity.startActivity(intent)
                // Passing 0 for both animations removes the transition animation when leaving for
                // the store.
                activity.overridePendingTransition(0, 0)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        fun openPlayStore(activity: Activity?, showOther: Boolean = false) {
            if (activity == null)
                return

            try {
                val url = StringBuffer()
                if (showOther) {
                    url.append("market://search?q=")
                    url.append("pub:")
                    url.append("sampledeveloper")
                } else {
                    url.append("market://details?id=")
                    url.append(activity.packageName)
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                activity.overridePendingTransition(0, 0)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        // get bool in share preference
        fun getBooleanPreference(context: Context?, key: String?, isChecked: Boolean): Boolean {
            // All getters read the same private preference file. For a non-null context, a missing
            // key returns the caller's default. For a null context, they return false, 0, 0L or ""
            // instead of that default.
            var isChecked = isChecked
            if (context != null) {
                val sharedPreferences = context.getSharedPreferences("com.meldatro.apps.clipboard", Context.MODE_PRIVATE)
                isChecked = sharedPreferences.getBoolean(key, isChecked)
            } else {
                isChecked = false
            }
            return isChecked
        }

        // get int in share preference
        fun getIntPreference(context: Context?, key: String?, value: Int): Int {
            var value = value
            if (context != null) {
                val sharedPreferences = context.getSharedPreferences("com.meldatro.apps.clipboard", Context.MODE_PRIVATE)
                value = sharedPreferences.getInt(key, value)
            } else {
                value = 0
            }
            return value
        }

        // get long in share preference
        fun getLongPreference(context: Context?, key: String?, value: Long): Long {
            var value = value
            if (context != null) {
                val sharedPreferences = context.getSharedPreferences("com.meldatro.apps.clipboard", Context.MODE_PRIVATE)
                value = sharedPreferences.getLong(key, value)
            } else {
                value = 0L
            }
            return value
        }

        // get String in share preference
        fun getStringPreference(context: Context?, key: String?, value: String?): String? {
            var value = value
            if (context != null) {
                val sharedPreferences = context.getSharedPreferences("com.meldatro.apps.clipboard", Context.MODE_PRIVATE)
                value = sharedPreferences.getString(key, value)
            } else {
                value = ""
            }

            return value
        }

        // set bool in share preference
        fun setBooleanPreference(context: Context?, key: String?, value: Boolean) {
            // commit() writes to disk synchronously on the calling thread and its boolean result
            // is discarded. A null context skips the write entirely.
            if (context != null) {
                val preference = context.getSharedPreferences("com.meldatro.apps.clipboard", Context.MODE_PRIVATE)
                val editor = preference.edit()
                editor.putBoolean(key, value)
                editor.commit()
            }
        }

        // set int in share preference
        fun setIntPreference(context: Context?, key: String?, value: Int) {
            if (context != null) {
                val preference = context.getSharedPreferences("com.meldatro.apps.clipboard", Context.MODE_PRIVATE)
                val editor = preference.edit()
                editor.putInt(key, value)
                editor.commit()
            }
        }

        // set long in share preference
        fun setLongPreference(context: Context?, key: String?, value: Long) {
            if (context != null) {
                val preference = context.getSharedPreferences("com.meldatro.apps.clipboard", Context.MODE_PRIVATE)
                val editor = preference.edit()
                editor.putLong(key, value)
                editor.commit()
            }
        }

        // set String in share preference
        fun setStringPreference(context: Context?, key: String?, value: String?) {
            if (context != null) {
                val preference = context.getSharedPreferences("com.meldatro.apps.clipboard", Context.MODE_PRIVATE)
                val editor = preference.edit()
                editor.putString(key, value)
                editor.commit()
            }
        }

        // copy string clipboard
        fun copyToClipboard(context: Context?, value: String?) {
            if (context != null) {
                // The string "Copied" is only the clip's label; the copied content is value, which
                // may be null.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied", value)
                clipboard.setPrimaryClip(clip)
            }
        }

        // set view ratio
        fun setViewRatio(view: View, ratio: String) {
            // dimensionRatio takes ConstraintLayout's "W:H" form, such as "16:9". Views with any
            // other parent are left untouched. Assigning layoutParams back is what makes the view
            // lay out again.
            if (view.parent is ConstraintLayout) {
                var param = view.layoutParams
                (param as ConstraintLayout.LayoutParams).dimensionRatio = ratio
                view.layoutParams = param
            }
        }

        // 이미지가 90도/270도 회전되어 있는지 확인
        fun isImageRotated(contentResolver: ContentResolver, uri: Uri?): Boolean {
            var exif: ExifInterface? = null
            try {
                exif = ExifInterface(getRealPathFromUri(contentResolver, uri))

            } catch (e: Exception) {
                // Also a path the resolver can't give (null), as for a document picker's URI.
                AppLogger.error("could not read exif info of the image: " + uri)
                return false
            }
            // A missing orientation tag reads as -1 and yields false. Only the 90 and 270 cases
            // are true, because those are the ones where stored width and height are swapped
            // relative to display.
            val orientation = exif!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
            return orientation == ExifInterface.ORIENTATION_ROTATE_90 || orientation == ExifInterface.ORIENTATION_ROTATE_270
        }

        // get screen ratio image (crop image)
        fun getScaledSize(bitmap: Bitmap?, targetSize: Int): IntArray {
            // Returns [width, height] with the longer side set to targetSize and the aspect ratio
            // kept. For example, 4000x3000 with target 1000 gives ratio 1.33 and [1000, 750];
            // 3000x4000 gives ratio 0.75 and [750, 1000]. A null bitmap gives [0, 0].
            val ret = IntArray(2)
            if (bitmap == null) {
                ret[0] = 0
                ret[1] = 0
            } else {
                val w = bitmap.width
                val h = bitmap.height
                val ratioW = w / h.toFloat()
                var newWidth = targetSize
                val newHeight: Int
                // Never scales up: if the target exceeds both sides, the longer side keeps its own
                // size, so 800x600 with target 1000 gives [800, 600]. A square image (ratio 1)
                // takes the portrait branch below.
                if (newWidth >= w && newWidth >= h) {
                    newWidth = if (ratioW > 1) w else h
                }
                // A landscape image gets the size as its width, a portrait one as its height.
                if (ratioW > 1) {
                    newHeight = (newWidth / ratioW).toInt()
                } else {
                    newHeight = newWidth
                    newWidth = (newWidth * ratioW).toInt()
                }
                ret[0] = newWidth
                ret[1] = newHeight
            }
            return ret
        }

        // show toast
        fun showToast(context: Context?, text: String?) {
            if (context == null || TextUtils.isEmpty(text))
                return

            val toast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
            // toast.view can be null, in which case the background step is skipped and the toast
            // still shows.
            toast.view?.findViewById<TextView>(android.R.id.message)?.setBackgroundResource(android.R.color.transparent)  // Toast 배경 없앰
            toast.duration = Toast.LENGTH_SHORT // 몇초간 보여줄 것인가
            toast.show()
        }

        // 키보드 활성화
        fun showKeyboard(context: Context?, editText: EditText?) {
            if (context != null) {
                val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus is requested first because the input method shows the keyboard for the
                // focused view. With a null editText, showSoftInput still runs but has no view to
                // attach to.
                editText?.requestFocus()
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
            }
        }

        // 포맷 형식 리턴 (yyyy-MM-dd, yyyy-MM-dd HH:mm:ss)
        fun formatTimestamp(timestamp: Long?, pattern: String?, locale: Locale? = null): String {
            // A timestamp that EmptyCheck treats as null or empty means the current time, and a
            // missing locale means the default one. The pattern is passed straight to
            // SimpleDateFormat.
            val currentTime = if (EmptyCheck.isNullOrEmpty(timestamp)) {
                Calendar.getInstance().timeInMillis
            } else {
                timestamp!!
            }

            val formatLocale = if (EmptyCheck.isNullOrEmpty(locale)) {
                Locale.getDefault()
            } else {
                locale
            }

            val sdf = SimpleDateFormat(pattern, formatLocale)
            return sdf.format(Date(currentTime))
        }

        // camera capture added in menia store
        fun insertMediaEntry(context: Context, mediaFilePath: String?, address: String?, title: String?, location: String?, takenTimestamp: Long, orientation: Int, captureLocation: Location?): Uri? {
            // Builds a MediaStore image row describing an already written JPEG file and returns
            // the new row's URI. Any failure, including one from a null path or a file without a
            // parent, is logged and returns null.
            var saveUri: Uri? = null
            try {
                val values = ContentValues()
                values.put(MediaStore.Images.ImageColumns.TITLE, title)
                values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title)
                // DATE_TAKEN is in milliseconds, DATE_ADDED and DATE_MODIFIED in seconds.
                values.put(MediaStore.Images.ImageColumns.DATE_ADDED, takenTimestamp / 1000)
                values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, takenTimestamp)
                values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, takenTimestamp / 1000)
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                // orientation is an EXIF constant, but the ORIENTATION column stores degrees, so
                // the constant is converted first.
                values.put(MediaStore.Images.ImageColumns.ORIENTATION, exifOrientationToDegrees(orientation))
                val file = File(mediaFilePath)
                val parent = file.parentFile
                var path = parent.toString().lowercase()
                val name = parent.name.lowercase()
                // The bucket fields group the image by its folder: the id is the hash of the
                // lowercased parent path, and the name is the lowercased folder name.
                values.put(MediaStore.Images.ImageColumns.BUCKET_ID, path.hashCode())
                values.put(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, name)
                values.put("_size", file.length())
                if (captureLocation != null) {
                    values.put(MediaStore.Images.ImageColumns.LATITUDE, captureLocation.latitude)
                    values.put(MediaStore.Images.ImageColumns.LONGITUDE, captureLocation.longitude)
                }
                // The row points at the file through its absolute path in DATA rather than by
                // streaming bytes into MediaStore.
                values.put(MediaStore.Images.ImageColumns.DATA, mediaFilePath)
                saveUri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

                AppLogger.info("MediaEntry SaveUri = $saveUri")
            } catch (e: Exception) {
                AppLogger.exception(e, "CommonUtils saveMediaEntry")
            }
            return saveUri
        }

        // uri getRealPath
        fun getRealPathFromUri(resolver: ContentResolver, uri: Uri?): String? {
            if (uri == null) return null
            return if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                var cursor: Cursor? = null
                var result: String? = null
                try {
                    cursor = resolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            val idx = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                            result = cursor.getString(idx)
                        }
                    }
                } finally {
                    // Closing in finally releases the cursor even when the query or read throws;
                    // the exception itself still propagates to the caller.
                    cursor?.close()
                }
                result
            } else {
                uri.path
            }
        }

        fun hideKeyboard(context: Context?) {
            if (context == null)
                return

            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // The context must be an AppCompatActivity; any other Context makes this cast throw
            // ClassCastException.
            val activity: Activity = context as AppCompatActivity
            //Find the currently focused view, so we can grab the correct window token from it.
            var view = activity.currentFocus
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = View(activity)
            }
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }

        fun hideSoftInput(context: Context?, editText: EditText?) {
            if (context == null)
                return

            val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the given field's window token. Focus is cleared afterwards so the field does
            // not reopen the keyboard.
            imm.hideSoftInputFromWindow(editText?.windowToken, 0)
            if (editText != null) {
                editText.clearFocus()
            }
        }

        fun readStreamToString(inputStream: InputStream): String? {
            val stringBuilder = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length = 0
            try {
                // The stream is closed however reading ends. A read error gives null, not the
                // part read so far.
                while (inputStream.read(buffer).also { length = it } != -1) {
                    stringBuilder.write(buffer, 0, length)
                }
                stringBuilder.close()
            } catch (e: IOException) {
                return null
            } finally {
                inputStream.close()
            }
            // The bytes are decoded with the platform's default charset. Closing a
            // ByteArrayOutputStream has no effect, so toString still works after close.
            return stringBuilder.toString()
        }

        @JvmStatic
        fun convertDpToPx(context: Context?, dpValue: Float): Int {
            return if (EmptyCheck.isNullOrEmpty(context)) {
                0
            } else {
                // The pixel value is truncated, not rounded; for example, 10dp at density 2.625 is
                // 26.25px and returns 26. A context that EmptyCheck treats as empty returns 0.
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context?.resources?.displayMetrics).toInt()
            }
        }

        fun rotateBitmap(bitmap: Bitmap?, rotation: Float): Bitmap? {
            if (bitmap == null)
                return null

            try {
                val matrix = Matrix()
                matrix.postRotate(rotation)
                // Returns a new, filtered bitmap rotated about its origin, with the bounds growing
                // to fit the result. The input bitmap is left untouched, and an exception gives
                // null.
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Queries every column of the uri and returns DATA from the first row, or "" when there is
         * no row. A null uri or a null cursor throws.
         */
        fun getDataColumnPath(context: Context, uri: Uri?): String {
            var path = ""
            val contentResolver = context.contentResolver
            val cursor = contentResolver.query(uri!!, null, null, null, null)
            if (cursor != null && cursor.moveToNext()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
            cursor!!.close()
            return path
        }

        // convert exif orientation to rotation degrees
        fun exifOrientationToDegrees(exifOrientation: Int): Int {
            // Only the three pure rotation constants map to degrees. Mirrored, transposed, normal
            // and unknown orientations all give 0.
            return if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
                90
            } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
                180
            } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
                270
            } else {
                0
            }
        }

        fun shareBitmap(context: Context?, bitmap: Bitmap?, message: String?, title: String?) {
            try {
                if (context != null) {
                    // Every call writes to the same images/shared_image.png in the cache, so each
                    // share overwrites the previous image.
                    val cachePath = File(context.cacheDir, "images")
                    cachePath.mkdirs() // don't forget to make the directory
                    val imgFile = File(cachePath, "shared_image.png")
                    AppLogger.info("file path : ${imgFile.path}")
                    // A null bitmap writes nothing, but the empty file is still shared.
                    FileOutputStream(imgFile).use { out ->
                        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                    // The authority is packageName + ".provider", so it must match a FileProvider
                    // declared in the manifest that covers the cache images path; otherwise
                    // getUriForFile throws and the catch swallows it.
                    val imgFileUri = FileProvider.getUriForFile(context, context.packageName + ".provider", imgFile)
                    val shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_STREAM, imgFileUri)
                        // The read grant lets the chosen receiving app open the content URI
                        // without its own storage access.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // title goes in as the share's text, while message becomes the chooser's
                        // heading.
                        putExtra(Intent.EXTRA_TEXT, title)
                        type = "image/*"
                    }
                    context.startActivity(Intent.createChooser(shareIntent, message))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // share plain text
        fun shareText(context: Context?, title: String?, text: String?) {
            if (context != null) {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                shareIntent.type = "text/plain"
                // Here title is the chooser heading and text is the shared body. A missing handler
                // is not caught.
                context.startActivity(Intent.createChooser(shareIntent, title))
            }
        }

        //uri변환
        fun getFileUri(context: Context?, photoFile: File): Uri? {
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                    context!!,
                    "com.meldatro.apps.clipboard.provider",
                    photoFile
                )
            } else {
                uri = Uri.fromFile(photoFile)
            }
            return uri
        }

        fun isDarkMode(context: Context): Boolean {
            // Reads the night bits of the current configuration's uiMode, so it reflects the theme
            // in effect for this context, not only the system setting.
            return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }

        //랜덤 색상 가져오는 함수
        fun randomColor(): Int {
            // Each channel is drawn from 0 to 255 and Color.rgb sets full alpha, so the color is
            // always opaque.
            val r = Random().nextInt(256)
            val g = Random().nextInt(256)
            val b = Random().nextInt(256)
            return Color.rgb(r, g, b)
        }

        //bitmap 불러오기
        fun loadBitmap(context: Context?, uri: Uri?): Bitmap? {
            var bitmap: Bitmap? = null
            // A null context throws here, outside the try.
            val resolver = context!!.contentResolver
            try {
                // From API 28, ImageDecoder returns the result directly and the rotation step
                // below is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    val source = ImageDecoder.createSource(resolver, uri!!)
                    return ImageDecoder.decodeBitmap(source)
                }
                bitmap = MediaStore.Images.Media.getBitmap(resolver, uri)

                // Before API 28, the bitmap is turned by the angle RotationHelper reports, and a 0
                // angle returns it unrotated.
                val degree = RotationHelper.getRotationDegrees(context, uri)
                if (degree != 0) {
                    return rotateBitmap(bitmap, degree.toFloat())
                }
            } catch (ignored: Exception) {
            }
            // Because exceptions are swallowed, this is null if decoding failed, or the unrotated
            // bitmap if the failure came after decoding.
            return bitmap
        }

        //이미지 사이즈 가져오기
        fun getImageSize(resolver: ContentResolver, contentUri: Uri?): Point {
            var inputStream: InputStream? = null
            try {
                val options = BitmapFactory.Options()
                // With inJustDecodeBounds, only the header is read: no pixels are allocated, and
                // the sizes land in options.outWidth and outHeight.
                options.inJustDecodeBounds = true
                inputStream = resolver.openInputStream(contentUri!!)
                BitmapFactory.decodeStream(inputStream, null, options)
                // If the header cannot be decoded, BitmapFactory leaves -1 in both sizes, so this
                // can return (-1, -1).
                return Point(options.outWidth, options.outHeight)
            } catch (fne: FileNotFoundException) {
                // Catch file not found error and return non-existent image size
                // we'll let the image decoder figure this out
            } finally {
                // Close input stream silently
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Reached only after FileNotFoundException. Other exceptions, such as from a null uri,
            // propagate to the caller.
            return Point(0, 0)
        }

        fun captureView(view: View): Bitmap? {
            // Relies on measured sizes, so a view that has not been laid out yet returns null
            // instead of an empty bitmap.
            val width = view.measuredWidth
            val height = view.measuredHeight
            if (width > 0 && height > 0) {
                val b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val c = Canvas(b)
                // Clearing to transparent keeps areas the view does not paint see-through in the
                // ARGB_8888 result.
                c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                view.draw(c)
                return b
            }
            return null
        }

        //이미지뷰 사이즈 계산하기
        fun calculateDisplaySize(photoUri: Uri?, activity: Activity): Point? {
            val contentResolver = activity.contentResolver
            val size = getImageSize(contentResolver, photoUri)
            var photoWidth = size.x
            var photoHeight = size.y
            // For a 90 or 270 degree EXIF rotation, the sides are swapped so the fit is computed
            // on the upright image.
            if (isImageRotated(contentResolver, photoUri)) {
                photoWidth = size.y
                photoHeight = size.x
            }
            // A height of 0 means the size could not be read (missing file), and a fixed 1440x1440
            // is returned. A height of -1 from a failed header decode is not caught by this check.
            if (photoHeight == 0) {
                return Point(1440, 1440)
            }
            val metrics = DisplayMetrics()
            // getMetrics gives the app's usable display area, which can be smaller than the full
            // screen returned by getDisplayMetrics on API 30 and later.
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val screenWidth = metrics.widthPixels
            val screenHeight = metrics.heightPixels
            val ratioW = screenWidth / photoWidth.toFloat()
            val ratioH = screenHeight / photoHeight.toFloat()
            // Both sides are scaled by the smaller ratio, so the photo fits the screen unstretched.
            // E.g. a 1000x500 photo on a 1080x2280 screen gives ratios 1.08 and 4.56, and 1080x540.
            return if (ratioW > ratioH) Point((photoWidth * ratioH).toInt(), (photoHeight * ratioH).toInt()) else Point((photoWidth * ratioW).toInt(), (photoHeight * ratioW).toInt())
        }

        // 이름으로 폰트 리소스 아이디 가져오기
        fun getFontResourceId(context: Context?, fontName: String?): Int {
            // Looks up a res/font resource by name and returns 0 when the name is empty, there is
            // no context, or there is no match.
            return if (TextUtils.isEmpty(fontName) || context == null || context.resources == null) 0 else {
                context.resources.getIdentifier(
                    fontName, "font",
                    context.packageName
                )
            }
        }

        fun getClipboardText(context: Context?): String? {
            if (context != null) {
                try {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                    if (clipboard is ClipboardManager) {
                        val clip = clipboard.primaryClip
                        if (clip != null) {
                            // Only the first item of the clip is read. coerceToText turns URI or
                            // intent items into text where it can.
                            val item = clip.getItemAt(0)
                            return item?.coerceToText(context)?.toString()
                        }
                    }

                    // Both a null primary clip and a non-ClipboardManager service return null;
                    // Android 10 and later also report no clip to apps that are not in focus.
                    return null
                } catch (e: Exception) {
                    AppLogger.exception(e)
                    // An exception while reading returns "" rather than null, so callers can tell
                    // a failure apart from an empty clipboard.
                    return ""
                }
            }

            return null
        }

        fun getDisplayMetrics(context: Context): DisplayMetrics {
            val dm = DisplayMetrics()

            // Compatibility mode
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // On API 30 and later, getRealMetrics reports the full screen including system bars.
            // Earlier versions use getMetrics, which reports only the app area.
            if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ) {
                wm.defaultDisplay.getRealMetrics(dm)
                // 해당 값이 기기의 Real Screen 값입니다.
            } else {
                wm.defaultDisplay.getMetrics(dm)
            }
            return dm
        }

        // open default web browser
        fun openSubscriptions(context: Context?) {
            // The intent has no NEW_TASK flag and no catch, so it is meant for an Activity context
            // with some app able to handle the URL.
            val browserIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions")
            )
            if (context != null) {
                context.startActivity(browserIntent)
            }
        }

        fun deleteMediaFile(context: Context?, filePath: String, Callback: ActivityResultLauncher<IntentSenderRequest>?): Int {
            var cropDeleteResult = 0
            if (context != null) {
                // Finds the MediaStore row whose DATA column equals filePath exactly, then deletes
                // it by its _ID content URI. The return value is the number of rows deleted, and 0
                // on any path that deletes nothing.
                val projection = arrayOf(MediaStore.Images.Media._ID)
                val selection = MediaStore.Images.Media.DATA + " = ?"
                val selectionArgs = arrayOf(filePath)

                // Query the media store to get the media file's ID
                val contentResolver = context.contentResolver
                val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val cursor = contentResolver.query(queryUri, projection, selection, selectionArgs, null)
                // A null cursor throws at the !!. No matching row is only logged and returns 0.
                if (cursor!!.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val mediaFileId = cursor.getLong(columnIndex)

                    // Construct the content:// URI for the media file
                    val deleteUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaFileId)

                    // The RecoverableSecurityException class exists only from API 29, so its catch
                    // sits inside this check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        try {
                            cropDeleteResult = contentResolver.delete(deleteUri, null, null)
                        } catch (e: RecoverableSecurityException) {
                            // Deleting media owned by another app throws this exception. The
                            // system's consent request is launched through the caller's launcher,
                            // and this call returns 0. Whether the file was removed is known only
                            // from that launcher's result callback.
                            val intentSender =
                                e.userAction.actionIntent.intentSender
                            intentSender?.let { sender ->
                                val intentSenderRequest = IntentSenderRequest.Builder(sender)
                                    .build()
                                Callback?.launch(intentSenderRequest)
                            }
                        }
                    } else {
                        cropDeleteResult = contentResolver.delete(deleteUri, null, null)
                    }

                    AppLogger.info("cropDeleteResult : $cropDeleteResult")
                } else {
                    AppLogger.info("File not found in media store DB")
                }
                cursor.close()
            }

            return cropDeleteResult
        }

        fun saveBitmapToGallery(context: Context?, bitmap: Bitmap?) {
            // API 29 and later go through MediaStore with a relative path; earlier versions write
            // the file directly into the public Pictures folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                savePngQ(context, bitmap)
            } else {
                savePngPreQ(context, bitmap)
            }
        }

        /**
         * Writes image_<millis>.png straight into public Pictures, which on these older versions
         * needs storage write permission. Failures are logged. The scan afterwards registers the
         * file so galleries list it; its callback only logs and runs asynchronously.
         */
        fun savePngPreQ(context: Context?, bitmap: Bitmap?) {
            val fileName = "image_${System.currentTimeMillis()}.png"
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val imageFile = File(directory, fileName)

            try {
                FileOutputStream(imageFile).use { outputStream ->
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                }

                // Optionally notify system of new image
                MediaScannerConnection.scanFile(context, arrayOf(imageFile.absolutePath), arrayOf("image/png")) { path, uri ->
                    AppLogger.info("Saved PNG (Pre-Q): $path")
                    AppLogger.info("Gallery URI: $uri")
                }

            } catch (e: Exception) {
                AppLogger.error("Failed to save PNG (Pre-Q): ${e.message}")
            }
        }

        fun savePngQ(context: Context?, bitmap: Bitmap?) {
            val imageFileName = "image_${System.currentTimeMillis()}.png"

            // RELATIVE_PATH places the file under Pictures, and the name comes from the current
            // time in milliseconds, as in the pre-Q routine.
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
            }

            // A null context leaves uri null, so nothing is written and nothing is logged.
            // Exceptions from insert or openOutputStream are not caught here.
            val uri: Uri? = context?.contentResolver?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            uri?.let {
                // use closes the stream even if compress throws; a null stream is simply skipped.
                context?.contentResolver?.openOutputStream(it).use { outputStream ->
                    outputStream?.let { stream ->
                        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    }
                }
                AppLogger.info("PNG saved to gallery (Q+): $uri")
            }
        }

        // DCIM 아래 하위 폴더를 만들고 경로 반환
        fun getDcimSubdirectory(context: Context?, strPath: String): String? {
            // The context argument is not used. Both DCIM and DCIM/strPath are created if missing,
            // and the absolute path is returned whether or not mkdirs succeeded.
            val publicLocation = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)

            if (!publicLocation.exists()) {
                publicLocation.mkdirs()
            }

            val dstDirectory = File(publicLocation, strPath)
            if (!dstDirectory.exists()) {
                dstDirectory.mkdirs()
            }
            return dstDirectory.absolutePath
        }

        fun saveJpeg(bmp: Bitmap?, filePath: String, fileName: String) {
            if (bmp != null) {
                val directory = File(filePath)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // The name is appended to filePath without a separator, so filePath must end with
                // "/"; for example, "/a/b/" + "x.jpg" gives /a/b/x.jpg, while "/a/b" gives
                // /a/bx.jpg outside the created folder.
                val file = File(filePath + fileName)

                var fos: FileOutputStream? = null
                try {
                    System.gc()
                    file.createNewFile()
                    fos = FileOutputStream(file)
                    // Quality 100 is the maximum JPEG quality. Any failure is only printed, and
                    // the stream is still closed in finally.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)

                    fos.flush()
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        fos?.close()
                    } catch (ee: IOException) {
                        ee.printStackTrace()
                    }
                }
            }
        }
    }
}
