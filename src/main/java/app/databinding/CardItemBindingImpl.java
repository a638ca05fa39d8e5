/*
 * Binds a GroupItem2 into a card and routes taps on the card and its delete button to a
 * ClipMultiImageViewHolder. The setters record which inputs changed as bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * they select. Click listeners are attached once, on the first bind, and they look up the
 * presenter only when a tap arrives.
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
import app.clipboard.group.ClipMultiImageViewHolder;
import model.GroupItem2;

public class CardItemBindingImpl extends CardItemBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings collects only the root and the views carrying binding tags.
        sViewsWithIds = null;
    }

    // 0x1: view model, 0x2: presenter, 0x4: initial bind
    public long mDirtyFlags = -1L;

    public CardItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four slots: 0 is the root ConstraintLayout, 1 the card, 2 the image
        // and 3 the delete button, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[3]
            , (ImageView) bindings[2]
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[0]
        );

        // Clears the tags mapBindings used to locate these views once they have been found.
        this.buttonDelete.setTag(null);
        this.imageView.setTag(null);
        this.cardView.setTag(null);
        this.root.setTag(null);

        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
        // Ids 1 and 2 are the cases onClick switches on. executeBindings attaches id 1 to the card
        // and id 2 to the delete button.
        deleteListener = new ClickListener(this, 2);
        // Replaces the initial -1 with just 0x4. The first executeBindings then attaches the
        // listeners and, because the 0x5 mask includes 0x4, also binds whatever view model is set
        // by then.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 selects the view model and id 5 the presenter. Any other id returns false so the
        // caller knows this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setViewModel((GroupItem2) variable);
        } else if (5 == variableId) {
            setPresenter((ClipMultiImageViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped. That is harmless
            // because 0x4 alone passes both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setter.
            return mDirtyFlags != 0;
        }
    }

    public void setViewModel(@Nullable GroupItem2 viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Example: a setter called right after construction leaves 0x4 | 0x1 = 0x5, so both
            // blocks of executeBindings run on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setPresenter(@Nullable ClipMultiImageViewHolder presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // No block in executeBindings tests 0x2. The presenter is read only when a click
            // arrives, so a new presenter takes effect without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local fields, so there are no observed objects to react
        // to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter running during this pass then sets
        // fresh bits that schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupItem2 viewModel = mViewModel;

        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonDelete.setOnClickListener(deleteListener);
            this.cardView.setOnClickListener(clickListener);
        }
        // Runs on a view-model change or the first bind, not on a presenter-only change. A null
        // view model is passed through unchanged to all three ViewBindings calls.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.updateVisibilityFromCount(this.buttonDelete, viewModel);
            ViewBindings.loadPreviewImage(this.imageView, viewModel);
            ViewBindings.applySquareRatio(this.cardView, viewModel);
        }
    }

    @Override
    public final void onClick(int callbackArg1, View callbackArg0) {
        ClipMultiImageViewHolder presenter = null;
        // Both ids call the same presenter method with the tapped view, so the presenter can only
        // tell card taps from delete taps by that view. Taps before setPresenter, or after it is
        // set to null, are ignored.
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
