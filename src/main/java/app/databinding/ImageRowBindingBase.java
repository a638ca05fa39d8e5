/*
 * Holds the image and the two panels of the image row layout as final fields set once in the
 * constructor; it declares no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBindingBase extends ViewDataBinding {

    public final AppCompatImageView image;
    public final RelativeLayout panelLeft;
    public final RelativeLayout panelRight;

    public ImageRowBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView image, RelativeLayout panelLeft, RelativeLayout panelRight) {

        super(bindingComponent, root, localFieldCount);

        this.image = image;
        this.panelLeft = panelLeft;
        this.panelRight = panelRight;

    }

}
