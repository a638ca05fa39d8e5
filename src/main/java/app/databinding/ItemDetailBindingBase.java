/*
 * Holds the views of the item detail layout and the current ItemDetailHandler. The constructor
 * takes the views in a fixed order that differs from their binding indices, plus three int
 * parameters it does not keep, and assigns each view to its final field once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.fontlist.ItemDetailHandler;

public abstract class ItemDetailBindingBase extends ViewDataBinding {

    /**
     * Set through setItem() in the subclass; null until then.
     */
    public ItemDetailHandler mItem;

    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final ProgressBar progress;
    public final ConstraintLayout container;
    public final Button actionButton;
    public final LinearLayout actionRow;
    public final TextView label1;
    public final TextView label2;
    public final RelativeLayout panel1;
    public final ImageView badge;
    public final RelativeLayout panel2;
    public final LinearLayout panel3;

    /**
     * Callers must pass the views in exactly this order. Several share a type (TextView,
     * ImageView, RelativeLayout, LinearLayout), so swapped arguments compile but land in the wrong
     * field.
     */
    public ItemDetailBindingBase(Object bindingComponent, View root, int localFieldCount,
            int unused, TextView title, TextView subtitle, ImageView icon, ProgressBar progress,
            ConstraintLayout container, Button actionButton, LinearLayout actionRow, int unused1,
            int unused2, TextView label1, TextView label2, RelativeLayout panel1,
            ImageView badge, RelativeLayout panel2, LinearLayout panel3) {

        super(bindingComponent, root, localFieldCount);

        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.progress = progress;
        this.container = container;
        this.actionButton = actionButton;
        this.actionRow = actionRow;
        this.label1 = label1;
        this.label2 = label2;
        this.panel1 = panel1;
        this.badge = badge;
        this.panel2 = panel2;
        this.panel3 = panel3;

    }

}
