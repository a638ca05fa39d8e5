/*
 * Binds a card layout of three views and two variables but pushes no data into the views.
 * executeBindings only clears the dirty flags, and setText and setViewModel just store their
 * values in the inherited fields. mapBindings finds the card and the container through VIEWS_BY_ID
 * and puts the root RelativeLayout at slot 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.clipboard.group.ClipCustomViewHolder;
import com.meldatro.apps.clipboard.R;

public class CardBinding extends AbstractCardBinding {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.cardView, 1);
        VIEWS_BY_ID.put(R.id.container, 2);
    }


    public long mDirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root, and 1 and 2 for the two ids in VIEWS_BY_ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_BY_ID));
    }

    public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Id 3 takes a String and id 5 a ClipCustomViewHolder. Any other id returns false, and a value
     * of the wrong type for 3 or 5 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {

            setText((String) variable);
        }
        else if (5 == variableId) {

            setViewModel((ClipCustomViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }



    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setText(String Text) {
        this.text = Text;
    }
    public void setViewModel(ClipCustomViewHolder ViewModel) {
        this.viewModel = ViewModel;
    }

    /**
     * Nothing is read from the variables, so clearing the flags is all a rebind does, and
     * hasPendingBindings turns false after the first pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
