// The project's stand-in for androidx.databinding.adapters.ViewBindingAdapter
// (databinding-adapters is not served): only the padding adapters the bindings call.
package androidx.databinding.adapters;

import android.view.View;

/** Each sets one side of the padding, in pixels, and keeps the other three. */
public class ViewBindingAdapter {

    public static void setPaddingLeft(View view, float paddingLeft) {
        view.setPadding(toPixels(paddingLeft), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingTop(View view, float paddingTop) {
        view.setPadding(view.getPaddingLeft(), toPixels(paddingTop), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setPaddingRight(View view, float paddingRight) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), toPixels(paddingRight), view.getPaddingBottom());
    }

    public static void setPaddingBottom(View view, float paddingBottom) {
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), toPixels(paddingBottom));
    }

    /** Rounds to whole pixels; a non-zero size never rounds to 0. */
    private static int toPixels(float pixels) {
        // Math.round differs from the library's (int) (pixels + 0.5f) for negative sizes: -2.7
        // gives -3 here and -2 there.
        int rounded = Math.round(pixels);
        if (rounded == 0 && pixels != 0) {
            return pixels > 0 ? 1 : -1;
        }
        return rounded;
    }
}
