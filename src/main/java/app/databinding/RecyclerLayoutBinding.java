/*
 * Holds the root layout and recycler view of a list layout, plus a MainViewModel and a
 * FontListView as bound variables that the subclass stores.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fontlist.FontListView;
import app.main.MainViewModel;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    public MainViewModel mViewModel;
    public FontListView mAdapterItem;

    /**
     * The recycler view comes before the root layout here, the reverse of the field order.
     */
    public RecyclerLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, RelativeLayout rootLayout) {

        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;

    }

}
