/*
 * Header row binding over ItemTextBaseBinding that holds a title, subtitle and root layout but
 * binds no values. The constructor's full-rebind request only leads to executeBindings clearing
 * the flags, so hasPendingBindings is true until that first pass and false afterward.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.meldatro.apps.clipboard.R;

public class ItemHeaderBinding extends ItemTextBaseBinding {

    public long mDirtyFlags;

    /**
     * Title and subtitle are found by layout id in slots 1 and 2; slot 0 is the root layout, whose
     * tag the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.itemTitleText, 1);
        ids.put(R.id.itemSubtitleText, 2);
    }

    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: title, root, subtitle. Both text views are
        // TextView, so swapping slots 1 and 2 would compile and put each view in the other's
        // field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // All bits are set until invalidateAll narrows them to 0x8 at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean onFieldChange(int index, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags: no expression is bound, so a pass does nothing beyond ending
        // hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 3, 5 and 6 are accepted and stored. None of them marks a bit, and executeBindings() reads none of the
     * stored values.
     */
    public boolean setVariable(int variableId, Object variable) {
         boolean variableSet = true;
            if (3 == variableId) {
                setModel((entity.ClipItem) variable);
            }
            else if (5 == variableId) {
                setListener((app.clipboard.group.DateViewHolder) variable);
            }
            else if (6 == variableId) {
                setPresenter((app.main.MainViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(entity.ClipItem Model) {
        this.mModel = Model;
    }

    public void setListener(app.clipboard.group.DateViewHolder Listener) {
        this.mListener = Listener;
    }

    public void setPresenter(app.main.MainViewModel Presenter) {
        this.mPresenter = Presenter;
    }
}
