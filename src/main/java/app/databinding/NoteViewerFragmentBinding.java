/*
 * Binds the note viewer layout. Views are gathered into a 13-slot array and passed to
 * NoteViewerFragmentBindingBase, five ClickListener objects are built with flags 1 to 5, and the
 * first executeBindings after invalidateAll attaches them to five buttons and links the scroll
 * arrow to the recycler view. Every flag forwards to fragment.onButtonClick(v), so the fragment
 * has to tell the buttons apart by the view it receives. mDirtyFlags is the shared state, and each
 * method here touches it under the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;

public class NoteViewerFragmentBinding extends NoteViewerFragmentBindingBase implements ClickListener.ClickCallback {

    /**
     * Slots 7 through 12 hold views found by id. Slots 0 through 6 are the tagged views that the
     * constructor casts and whose tags it clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 7);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.toolbarTitle, 11);
        sViewsWithIds.put(R.id.baseLayout, 12);
    }
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll sets it to 0x4.
     */
    public  long mDirtyFlags = -1L;
    public NoteViewerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is one past slot 12, which holds baseLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    public NoteViewerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldatro.apps.clipboard.view.ScrollArrowView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags of the seven views in slots 0 through 6, none of which are in
        // sViewsWithIds.
        this.mBackButton.setTag(null);
        this.mSecondButton.setTag(null);
        this.mEditButton.setTag(null);
        this.mShareButton.setTag(null);
        this.mContentLayout.setTag(null);
        this.mScrollArrow.setTag(null);
        this.mMenuButton.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickListener(this, 5);
        mCallback2 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 4);
        mCallback4 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 2);
        // Must follow the listener creation, because the rebind it schedules attaches those
        // listeners.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 2 is the fragment and 6 is the view model; other ids return false and the object is
        // ignored.
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((com.meldatro.apps.clipboard.ui.main.note.NoteViewerFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((app.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public void setFragment(com.meldatro.apps.clipboard.ui.main.note.NoteViewerFragment Fragment) {
        // The listeners read mFragment on each click, so a new fragment is used from the next
        // click on. The 0x1 bit set here does not make executeBindings do anything.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(app.main.MainViewModel ViewModel) {
        // Stores the model without marking anything dirty, and no code in this binding reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public final void onClick(int flag, View v) {
        // Example: mShareButton holds mCallback1 with flag 5, which lands in case 5 and calls
        // onButtonClick with the share button as v. If no fragment is set, the click does nothing.
        switch (flag) {
            case 1:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteViewerFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onButtonClick(v);
                }
                break;
            }
            case 2:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteViewerFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onButtonClick(v);
                }
                break;
            }
            case 3:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteViewerFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onButtonClick(v);
                }
                break;
            }
            case 4:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteViewerFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onButtonClick(v);
                }
                break;
            }
            case 5:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteViewerFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onButtonClick(v);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags under the lock, so bits set while binding survive for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Runs when invalidateAll's 0x4 bit is present. It attaches the five listeners and passes
        // the arrow and the recycler view to the shared helper.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBackButton.setOnClickListener(mCallback2);
            this.mSecondButton.setOnClickListener(mCallback5);
            this.mEditButton.setOnClickListener(mCallback3);
            this.mShareButton.setOnClickListener(mCallback1);
            common.utils.ViewBindings.bindRecyclerScrollArrow(this.mScrollArrow, this.mRecyclerView);
            this.mMenuButton.setOnClickListener(mCallback4);
        }
    }

    /**
    * Returns true if one or more fields have been marked as dirty.
    */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, since the constructor passed 0 to the base class.
        return false;
    }
}
