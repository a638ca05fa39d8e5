/*
 * Checks, under Robolectric, the picture helpers in CommonUtils and ViewBindings against a real
 * activity: a portrait bitmap scaled to a target length, a PNG file on disk sized to the screen
 * with its own aspect ratio, and a picture URI without a file path that must report no rotation
 * and must not break image loading.
 */
package common.utils

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import model.GroupItem2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The picture sizes and image loading the clip rows, the viewer and the crop screen rest on. */
@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own fully set-up
     * activity and uses its cache directory, resources and content resolver.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aPortraitCropIsScaledToTheSizeByItsHeight() {
        val portrait = Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888)
        // Worked: the height 2000 becomes the target 1440, a factor of 0.72, so the width 1000
        // becomes 720.
        assertArrayEquals(intArrayOf(720, 1440), CommonUtils.getScaledSize(portrait, 1440))
    }

    @Test
    fun aPhotoIsSizedToFitTheScreenWithItsOwnShape() {
        val photo = File(activity.cacheDir, "wide.png")
        // The bitmap is written out as a real PNG so that calculateDisplaySize has to read the
        // picture's size from the file behind the file URI.
        photo.outputStream().use { Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val width = activity.resources.displayMetrics.widthPixels
        val size = CommonUtils.calculateDisplaySize(Uri.fromFile(photo), activity)!!
        assertEquals(width, size.x)
        // A 1000 by 500 picture is 2:1, so at full screen width its height is half that width,
        // with integer division.
        assertEquals(width / 2, size.y)
    }

    @Test
    fun aPictureWithNoPathIsNotRotatedAndLoadsNothing() {
        // A document picker's URI has no data column, so it has no path.
        assertFalse(CommonUtils.isImageRotated(activity.contentResolver, Uri.parse("content://com.example.documents/1")))
        // These two calls assert nothing: the test passes as long as an empty GroupItem2 and a
        // null item throw no exception.
        ViewBindings.loadImage(ImageView(activity), GroupItem2())
        ViewBindings.loadImage(ImageView(activity), null)
    }
}
