/*
 * Binds the main screen layout. mapBindings places the root ConstraintLayout at slot 0 and,
 * through VIEWS_BY_ID, the toolbar and fragment container at slots 1 and 2, and the constructor
 * hands them to AbstractMainBinding. The activity and view model are only stored, so
 * executeBindings has no views to update and just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.main.MainViewModel;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.ui.main.main.MainActivity;

public class MainBinding extends AbstractMainBinding {

    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        VIEWS_BY_ID.put(R.id.toolbar, 1);
        VIEWS_BY_ID.put(R.id.fragmentContainer, 2);
    }


    public long mDirtyFlags = -1L;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEWS_BY_ID));
    }

    public MainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.mainRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Ids 1 and 6 are the same numbers the backup binding uses for its activity and view model.
     * Here they take a MainActivity and a MainViewModel, and a value of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {

            setActivity((MainActivity) variable);
        }
        else if (6 == variableId) {

            setViewModel((MainViewModel) variable);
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



    /**
     * Turns false after the first executeBindings and stays false, since neither setter sets a
     * flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void setActivity(MainActivity Activity) {
        this.activity = Activity;
    }
    public void setViewModel(MainViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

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
