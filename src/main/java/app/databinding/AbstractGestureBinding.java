/*
 * Base binding for a layout built around a GestureImageView that keeps that view and a
 * RelativeLayout as final fields. It also holds the GroupItem2 that GestureImageBinding loads into
 * the image view, plus a ClipFileViewHolder that is only stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import app.clipboard.group.ClipFileViewHolder;
import model.GroupItem2;
import com.alexvasilkov.gestures.views.GestureImageView;

public abstract class AbstractGestureBinding extends ViewDataBinding {
    public final GestureImageView imageView;
    public final RelativeLayout rootLayout;
    public GroupItem2 imageItem;
    public ClipFileViewHolder viewModel;

    public AbstractGestureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            GestureImageView imageView, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }

}
