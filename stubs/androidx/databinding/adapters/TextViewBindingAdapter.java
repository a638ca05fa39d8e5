// The project's stand-in for androidx.databinding.adapters.TextViewBindingAdapter
// (databinding-adapters is not served): only the android:text adapter the bindings call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless the view already shows the same plain text (keeps cursor and selection). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Spanned text is always set again here; the library skips it when it equals the text
        // already shown.
        if (text != null && !(text instanceof Spanned) && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
