/*
 * Abstract base for text rows: the title, subtitle and root layout are fixed in the constructor,
 * while the model, presenter and listener are plain mutable fields that a subclass's setters
 * write, null until then.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.clipboard.group.DateViewHolder;
import app.main.MainViewModel;
import entity.ClipItem;

public abstract class ItemTextBaseBinding extends ViewDataBinding {

    public ClipItem mModel;

    public MainViewModel mPresenter;

    public DateViewHolder mListener;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    /**
     * Parameter order is title, root, subtitle, which differs from the field order, so a subclass
     * must pass its views in this order.
     */
    public ItemTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
    }

}
