package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Header row binding. It binds no values, and its setters only store fields.
 */
public class ItemHeaderBinding extends ItemTextBaseBinding {

    public long mDirtyFlags;

    public static final SparseIntArray sViewsWithIds;
    static  {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(app.styleids.ViewIds.itemTitleText, 1);
        ids.put(app.styleids.ViewIds.itemSubtitleText, 2);
    }

    public ItemHeaderBinding(c0.e_2 bindingComponent, View root) {
        // 3 is the size of the bindings array, since the highest slot read is 2.
        this(bindingComponent, root, t(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ItemHeaderBinding(c0.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        B(root);
        G();
    }

    public boolean u(int index, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void k() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public void G() {
        synchronized(this) {
            this.mDirtyFlags = 0x8L;
        }
        y();
    }

    public boolean q() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 3, 5 and 6 are accepted and stored. None of them marks a bit, and k() reads none of the
     * stored values.
     */
    public boolean C(int variableId, Object variable) {
         boolean variableSet = true;
            if (3 == variableId) {
                setModel((model.ClipItem) variable);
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

    public void setModel(model.ClipItem Model) {
        this.mModel = Model;
    }

    public void setListener(app.clipboard.group.DateViewHolder Listener) {
        this.mListener = Listener;
    }

    public void setPresenter(app.main.MainViewModel Presenter) {
        this.mPresenter = Presenter;
    }
}
