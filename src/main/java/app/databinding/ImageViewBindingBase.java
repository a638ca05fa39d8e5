package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.alexvasilkov.gestures.views.GestureImageView;

import app.clipboard.group.ListItemHolder;
import model.ClipItem;

/**
 * Base binding for a gesture image view inside a container, with a ClipItem and a ListItemHolder
 * as bound variables.
 */
public abstract class ImageViewBindingBase extends c0.m_2 {

    public ClipItem mViewModel;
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
