/*
 * Stores the image, container and click-target views a subclass such as ClickableItemBinding hands
 * in, after passing the binding component, root and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import app.clipboard.group.NoteHolder;
import model.GroupItem2;

/**
 * Holds the image, container and click layout, plus the GroupItem2 and NoteHolder variables.
 * Subclasses assign the variables in their setters.
 */
public abstract class TwoLayoutBinding extends ViewDataBinding {

    /**
     * Writing this directly sets no dirty bit, so nothing rebinds.
     */
    public GroupItem2 mViewModel;
    public NoteHolder mPresenter;

    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout layoutClick;

    /**
     * Order matters: container and layoutClick are both ConstraintLayout, so swapping them still
     * compiles.
     */
    public TwoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView image, ConstraintLayout container, ConstraintLayout layoutClick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.layoutClick = layoutClick;
    }
}
