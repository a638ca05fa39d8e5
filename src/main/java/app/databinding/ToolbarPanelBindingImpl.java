/*
 * Wires four click targets to GroupHolder actions: the edit, delete and share buttons and the
 * new-item layout. It binds no data otherwise; the ClipRecord view model is stored but never marks
 * anything dirty or reaches a view. The first bind attaches all four listeners. setPresenter only
 * records bit 0x2 and requests a rebind, which executeBindings ignores because the presenter is
 * read at tap time. onClick maps each listener's id to one presenter method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;
import model.ClipRecord;
import app.clipboard.group.GroupHolder;

public class ToolbarPanelBindingImpl extends ToolbarPanelBinding implements ClickListener.ClickCallback {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These seven views carry no binding tag. They are found by resource id and placed in
        // slots 4 to 10, while slots 0 to 3 hold the root and the three tagged buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRoot, 4);
        sViewsWithIds.put(R.id.layoutButtons, 5);
        sViewsWithIds.put(R.id.layoutContent, 6);
        sViewsWithIds.put(R.id.imageIcon, 7);
        sViewsWithIds.put(R.id.textTitle, 8);
        sViewsWithIds.put(R.id.textSubtitle, 9);
        sViewsWithIds.put(R.id.layoutFooter, 10);
    }

    // 0x2: presenter, 0x4: initial bind
    public long mDirtyFlags = -1L;

    public ToolbarPanelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 the root layoutNewItem, 1 share, 2 edit, 3 delete, then the id-mapped
        // views at 4 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    public ToolbarPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageButton) bindings[2]
            , (ImageButton) bindings[3]
            , (ImageButton) bindings[1]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
        );

        // Only the views found by tag have their tags cleared. The seven found by id are left
        // unchanged.
        this.buttonEdit.setTag(null);
        this.buttonDelete.setTag(null);
        this.buttonShare.setTag(null);
        this.layoutNewItem.setTag(null);

        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        onClickNewItem = new ClickListener(this, 1);
        // Ids match the onClick cases: 1 new item calls openGroupClips, 2 edit calls
        // showRenameDialog, 3 delete calls showDeleteDialog, and 4 share calls copyGroupName.
        onClickEdit = new ClickListener(this, 2);
        onClickDelete = new ClickListener(this, 3);
        onClickShare = new ClickListener(this, 4);
        // Leaves only 0x4, the one bit executeBindings acts on, so the first pass attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 casts to ClipRecord and id 5 to GroupHolder. Other ids return false.
        if (3 == variableId) {
            setViewModel((ClipRecord) variable);
        } else if (5 == variableId) {
            setPresenter((GroupHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits outright, so a queued 0x2 is discarded. That changes nothing,
            // since 0x2 drives no block.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including 0x2, even though 0x2 leads to a pass that changes no view.
            return mDirtyFlags != 0;
        }
    }

    public void setViewModel(@Nullable ClipRecord viewModel) {
        // Only stores the reference. It sets no dirty bit, sends no property notification and
        // requests no rebind, so changing it alone leaves the views as they are.
        this.mViewModel = viewModel;
    }
    public void setPresenter(@Nullable GroupHolder presenter) {
        this.mPresenter = presenter;
        // 0x2 makes hasPendingBindings true and triggers a pass, but executeBindings tests only
        // 0x4.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, keeping bits set by a concurrent setter for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after construction and setPresenter the flags are 0x4 | 0x2 = 0x6, and 0x6 &
        // 0x4 is nonzero, so the listeners are attached. A later setPresenter alone gives 0x2, and
        // this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonEdit.setOnClickListener(onClickEdit);
            this.buttonDelete.setOnClickListener(onClickDelete);
            this.buttonShare.setOnClickListener(onClickShare);
            this.layoutNewItem.setOnClickListener(onClickNewItem);
        }
    }

    @Override
    public final void onClick(int callbackArg1, View callbackArg0) {
        GroupHolder presenter = null;
        // Each case reloads mPresenter and skips the call when it is null, so taps before
        // setPresenter do nothing. Each call receives the tapped view.
        switch(callbackArg1) {
            case 1 :
                presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.openGroupClips(callbackArg0);
                }
                break;
            case 2 :
                presenter = mPresenter;
                boolean presenterJavaLangObjectNull_1 = false;

                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {
                    presenter.showRenameDialog(callbackArg0);
                }
                break;
            case 3 :
                presenter = mPresenter;
                boolean presenterJavaLangObjectNull_2 = false;

                presenterJavaLangObjectNull_2 = (presenter) != (null);
                if (presenterJavaLangObjectNull_2) {
                    presenter.showDeleteDialog(callbackArg0);
                }
                break;
            case 4 :
                presenter = mPresenter;
                boolean presenterJavaLangObjectNull_3 = false;

                presenterJavaLangObjectNull_3 = (presenter) != (null);
                if (presenterJavaLangObjectNull_3) {
                    presenter.copyGroupName(callbackArg0);
                }
                break;
        }
    }

    /**
     * All four are final and assigned in the constructor before invalidateAll, so they are set
     * before any pass attaches them.
     */
    public final View.OnClickListener onClickNewItem;
    public final View.OnClickListener onClickEdit;
    public final View.OnClickListener onClickDelete;
    public final View.OnClickListener onClickShare;
}
