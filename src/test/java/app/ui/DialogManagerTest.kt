/*
 * Shows dialogs through DialogManager on a Robolectric activity, keyed by a string, and inspects
 * them with ShadowDialog. DialogManager is reached statically, so the dialogs it holds outlive a
 * test unless dismissed. The @After step dismisses both keys used here.
 */
package app.ui

import android.app.Activity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The loading dialogs the note editor, the crop screen and the backup show while they work. */
@RunWith(RobolectricTestRunner::class)
class DialogManagerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Returns the dialog just shown. The remaining arguments, 1 and empty text, are passed as they
     * are.
     */
    private fun show(url: String) = DialogManager.show(activity, url, 1, "").let { ShadowDialog.getLatestDialog() }

    @After
    fun dismissAll() = listOf("save", "loading").forEach { DialogManager.dismiss(it) }

    @Test
    fun showingAUrlAgainReplacesItsDialogAndMakesItTheLast() {
        val first = show("save")
        show("loading")
        val again = show("save")
        // Showing save a second time closed the first save dialog.
        assertFalse(first.isShowing)
        assertTrue(again.isShowing)

        // The last dialog is the second save one, shown after loading, so that is the one
        // dismissLast closes.
        DialogManager.dismissLast()
        assertFalse(again.isShowing)
        DialogManager.dismiss("loading")
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
    }
}
