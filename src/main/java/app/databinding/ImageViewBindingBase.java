package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import com.alexvasilkov.gestures.views.GestureImageView;

import app.clipboard.group.ListItemHolder;
import model.GroupItem2;

/**
 * Base binding for a gesture image view inside a container, with a GroupItem2 and a ListItemHolder
 * as bound variables.
 */
public abstract class ImageViewBindingBase extends ViewDataBinding {

    public GroupItem2 mViewModel;
    public ListItemHolder mItem;

    public final GestureImageView image;
    public final RelativeLayout container;

    public ImageViewBindingBase(Object bindingComponent, View root, int localFieldCount,
            GestureImageView image, RelativeLayout container) {

        super(bindingComponent, root, localFieldCount);

        this.image = image;
        this.container = container;

    }

}
