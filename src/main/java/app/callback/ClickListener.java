/*
 * Each instance holds a callback and an id that are fixed when it is built. onClick only forwards
 * the click, so deciding which view was hit is left entirely to the callback. A null callback
 * fails only on the first click, with a NullPointerException.
 */
package app.callback;

import android.view.View;

/**
 * The click listener the bindings set on their views: it hands each click to the binding's
 * callback together with the id the binding gave this listener, so one callback method serves all
 * the clickable views of a layout.
 */
public final class ClickListener implements View.OnClickListener {

    /** Implemented by a binding: sourceId tells which of its views was clicked. */
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
