/*
 * Wraps an empty-row layout whose root is a LinearLayout; bind throws NullPointerException for
 * null and ClassCastException for any other root type, and no child views are looked up.
 */
package app.databinding;

public final class ItemEmptyBinding {

    public final android.widget.LinearLayout rootView;

    public ItemEmptyBinding(android.widget.LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ItemEmptyBinding bind(android.view.View rootView) {
        {
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            return new ItemEmptyBinding((android.widget.LinearLayout) rootView);
        }
    }

}
