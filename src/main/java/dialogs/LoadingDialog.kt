/*
 * Builds a spinner-and-text dialog entirely in code, without a layout file.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A dialog that shows a spinner and [text] while work runs; it can't be cancelled by the user.
 * [style] is the caller's dialog style key, kept for the caller; one look serves all.
 */
class LoadingDialog(context: Context, val style: Int, text: String?) : Dialog(context) {
    init {
        // Back presses and outside taps are ignored, so the caller must dismiss the dialog when
        // the work ends.
        setCancelable(false)
        // 24 dp in pixels; at density 2.0 this is 48 px. It pads the content and separates the
        // spinner from the text.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                this.text = text
                setPadding(padding, 0, 0, 0)
            })
        })
    }
}
