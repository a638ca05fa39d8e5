/*
 * Binds the photo screen layout. The constructor gathers eight views into an array, passes them to
 * PhotoFragmentBindingBase, creates three ClickListener objects with flags 1 to 3, and schedules
 * the first executeBindings, which attaches them to the back, add and select buttons. Every flag
 * forwards to fragment.onClick(v), so the fragment identifies the button from the view. Each
 * method here guards mDirtyFlags with the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;

public class PhotoFragmentBinding extends PhotoFragmentBindingBase implements ClickListener.ClickCallback {

    /**
     * Slots 4 to 7 are found by id. Slots 0 to 3 are the tagged toolbar container and the three
     * buttons.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.baseLayout, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbarTitle, 7);
    }
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    /**
     * -1 keeps every bit set until invalidateAll narrows it to 0x4 at the end of the constructor.
     */
    public  long mDirtyFlags = -1L;
    public PhotoFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is one past slot 7, which holds the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public PhotoFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mBackButton.setTag(null);
        this.mToolbarContainer.setTag(null);
        this.mAddButton.setTag(null);
        this.mSelectButton.setTag(null);
        setRootTag(root);
        // Flags differ from field numbers: mCallback1 carries 2, mCallback2 carries 3 and
        // mCallback3 carries 1.
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 3);
        mCallback3 = new ClickListener(this, 1);
        // Runs after the listeners exist, since the rebind it schedules attaches them.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 2 is the fragment and 6 is the view model; other ids return false and the object is
        // ignored.
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((com.meldatro.apps.clipboard.ui.main.photo.PhotoFragment) variable);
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
    public void setFragment(com.meldatro.apps.clipboard.ui.main.photo.PhotoFragment Fragment) {
        // onClick reads this field at each click, so a new fragment applies to the next click
        // without reattaching listeners.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(app.main.MainViewModel ViewModel) {
        // Only stored: nothing here marks it dirty or reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public final void onClick(int flag, View v) {
        // Example: the back button holds mCallback2 with flag 3, which reaches case 3 and calls
        // fragment.onClick with the back button. With no fragment set, the click does nothing.
        switch (flag) {
            case 1:
            {
                com.meldatro.apps.clipboard.ui.main.photo.PhotoFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
            case 2:
            {
                com.meldatro.apps.clipboard.ui.main.photo.PhotoFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
            case 3:
            {
                com.meldatro.apps.clipboard.ui.main.photo.PhotoFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies, then clears, the flags under the lock, so a bit set during binding waits for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x4, set by invalidateAll, wires the three buttons.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mBackButton.setOnClickListener(mCallback2);
            this.mAddButton.setOnClickListener(mCallback1);
            this.mSelectButton.setOnClickListener(mCallback3);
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
        // Nothing is observed, because the constructor passed 0 for localFieldCount.
        return false;
    }
}
