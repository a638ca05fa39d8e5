/*
 * Abstract base for a font list row: it fixes the name text and root layout in the constructor and
 * leaves the listener, presenter and font fields for a subclass's setters, null until those run.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.clipboard.group.FontViewHolder;
import app.main.MainViewModel;
import com.meldatro.apps.clipboard.data.FontData;

public abstract class ItemFontBaseBinding extends ViewDataBinding {

    public final android.widget.TextView nameText;

    public FontViewHolder mListener;

    public MainViewModel mPresenter;

    public FontData mFont;

    public final android.widget.LinearLayout rootLayout;

    public ItemFontBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameText
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }

}
