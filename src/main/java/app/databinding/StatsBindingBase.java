/*
 * Holds the stats row's icon, container, title and value views, and the GroupItem that the
 * subclass reads in each binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import model.GroupItem;

public abstract class StatsBindingBase extends ViewDataBinding {

    /**
     * Null until setItem(); a null item binds empty views.
     */
    public GroupItem mItem;

    public final ImageView icon;
    public final LinearLayout container;
    public final TextView titleView;
    public final TextView valueView;

    public StatsBindingBase(Object bindingComponent, View root, int localFieldCount,
            ImageView icon, LinearLayout container, TextView titleView, TextView valueView) {

        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.valueView = valueView;

    }

}
