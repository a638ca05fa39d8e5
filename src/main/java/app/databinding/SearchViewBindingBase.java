/*
 * Holds the four views of the search input layout and the SearchView that the subclass stores.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;
import com.meldatro.apps.clipboard.view.SearchView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchViewBindingBase extends ViewDataBinding {

    public SearchView mViewModel;

    /**
     * Shares its name with the constructor's View parameter, but it holds the ConstraintLayout
     * passed as rootLayout.
     */
    public final ConstraintLayout root;
    public final AppCompatEditText searchInput;
    public final ImageButton clearButton;
    public final TextInputLayout inputLayout;

    public SearchViewBindingBase(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootLayout, AppCompatEditText searchInput, ImageButton clearButton, TextInputLayout inputLayout) {

        super(bindingComponent, root, localFieldCount);

        // Assigns the rootLayout argument, not the root view given to super().
        this.root = rootLayout;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.inputLayout = inputLayout;

    }

}
