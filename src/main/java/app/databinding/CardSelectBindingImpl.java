/*
 * Binds a GroupItem2 into a card through ViewBindings.loadPreviewImage and applySquareRatio. Taps
 * on the card or its delete button go to ClipImageViewHolder.onClick. Unlike CardItemBindingImpl,
 * this class sets no visibility on the delete button; the button only receives a listener. The
 * setters add bits to mDirtyFlags and request a rebind, and executeBindings clears them and runs
 * the blocks they select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;
import common.utils.ViewBindings;
import app.clipboard.group.ClipImageViewHolder;
import model.GroupItem2;

public class CardSelectBindingImpl extends CardSelectBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Without an id map, only the root and the tagged views are collected.
        sViewsWithIds = null;
    }

    // 0x1: view model, 0x2: presenter, 0x4: initial bind
    public long mDirtyFlags = -1L;

    public CardSelectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the root ConstraintLayout, 1 the card, 2 the image, 3 the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public CardSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[0]
        );

        // Clears the lookup tags now that each view is held in a field.
        this.buttonDelete.setTag(null);
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        this.root.setTag(null);

        // Attaches this binding to the root view so it can be fetched from that view.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Id 1 goes to the card and id 2 to the delete button; onClick switches on these same ids.
        deleteListener = new ClickListener(this, 2);
        // Leaves only the initial-bind bit set. The first pass therefore attaches the listeners
        // and runs the image block.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 casts to GroupItem2 and id 5 to ClipImageViewHolder. Unknown ids return false and
        // change nothing.
        if (3 == variableId) {
            setViewModel((GroupItem2) variable);
        } else if (5 == variableId) {
            setPresenter((ClipImageViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4, which alone already satisfies both masks in
            // executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a pass is still owed, whether for the first bind or a setter
            // call.
            return mDirtyFlags != 0;
        }
    }

    public void setViewModel(@Nullable GroupItem2 viewModel) {
        this.mViewModel = viewModel;
        // Example: a view model set before the first pass gives 0x4 | 0x1 = 0x5, and one pass
        // handles both.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable ClipImageViewHolder presenter) {
        this.mPresenter = presenter;
        // executeBindings never tests 0x2, because the presenter only matters when onClick runs.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no observed change can arrive.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets the flags atomically, so changes made mid-pass schedule a
        // new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupItem2 viewModel = mViewModel;

        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonDelete.setOnClickListener(deleteListener);
            this.cardView.setOnClickListener(clickListener);
        }
        // True for 0x1 or 0x4. A presenter-only change leaves the image and ratio untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.loadPreviewImage(this.imageView, viewModel);
            ViewBindings.applySquareRatio(this.cardView, viewModel);
        }
    }

    @Override
    public final void onClick(int callbackArg1, View callbackArg0) {
        ClipImageViewHolder presenter = null;
        // Both ids forward the tapped view to the same presenter.onClick. A missing presenter
        // drops the tap.
        switch(callbackArg1) {
            case 1 :
                presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onClick(callbackArg0);
                }
                break;
            case 2 :
                presenter = mPresenter;
                boolean presenterJavaLangObjectNull_1 = false;

                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {
                    presenter.onClick(callbackArg0);
                }
                break;
        }
    }

    public final View.OnClickListener clickListener;
    public final View.OnClickListener deleteListener;
}
