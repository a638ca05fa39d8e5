/*
 * Builds a view binding for a FrameLayout header by finding its title text and divider by layout
 * id, and fails fast when either child is absent.
 */
package app.databinding;

import com.meldatro.apps.clipboard.R;

public final class ItemTitleBinding {

    public final android.widget.FrameLayout rootView;

    public final android.view.View dividerView;

    public final android.widget.TextView titleText;

    public ItemTitleBinding(android.widget.FrameLayout rootView
        , android.widget.TextView titleText
        , android.view.View dividerView
    ) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    public static ItemTitleBinding bind(android.view.View rootView) {
        // i holds the id of the last lookup, so the exception names the first child not found; for
        // example, with the title present and the divider absent, the message names
        // headerDividerView's resource.
        int i;
        i = R.id.headerTitleText;
        android.widget.TextView titleText = (android.widget.TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
        if (titleText != null) {
            i = R.id.headerDividerView;
            android.view.View dividerView = (android.view.View) androidx.viewbinding.ViewBindings.findChildViewById(rootView, i);
            if (dividerView != null) {
                return new ItemTitleBinding((android.widget.FrameLayout) rootView, titleText, dividerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

}
