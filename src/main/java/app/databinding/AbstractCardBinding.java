/*
 * Base binding for a card layout that keeps three views as final fields and two loose variables, a
 * text string and a ClipCustomViewHolder. CardBinding's setters assign these two variables but
 * never push them into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;
import app.clipboard.group.ClipCustomViewHolder;

public abstract class AbstractCardBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CardView cardView;
    public final RelativeLayout layout;
    public String text;
    public ClipCustomViewHolder viewModel;

    public AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, CardView cardView, RelativeLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cardView = cardView;
        this.layout = layout;
    }

}
