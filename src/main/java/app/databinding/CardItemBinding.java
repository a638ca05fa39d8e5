/*
 * Abstract holder for a card layout. It stores the delete button, image, card and root views given
 * to its constructor, plus the GroupItem2 view model and ClipMultiImageViewHolder presenter that
 * CardItemBindingImpl assigns in its setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.clipboard.group.ClipMultiImageViewHolder;
import model.GroupItem2;

public abstract class CardItemBinding extends ViewDataBinding {

    /**
     * Read by executeBindings in the subclass. A direct write skips the dirty bit, so use
     * setViewModel to get a refresh.
     */
    public GroupItem2 mViewModel;
    public ClipMultiImageViewHolder mPresenter;

    @NonNull
    public final ImageButton buttonDelete;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout root;

    public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton buttonDelete, ImageView imageView, CardView cardView, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonDelete = buttonDelete;
        this.imageView = imageView;
        this.cardView = cardView;
        this.root = root;
    }
}
