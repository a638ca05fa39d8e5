/*
 * Base binding for the main screen layout that exposes the fragment container, a ConstraintLayout
 * and the toolbar as final fields. The MainActivity and MainViewModel fields are plain references
 * that MainBinding's setters fill in, and neither class reads them back to update views.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.ViewDataBinding;
import app.main.MainViewModel;
import com.meldatro.apps.clipboard.ui.main.main.MainActivity;

public abstract class AbstractMainBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;
    public final ConstraintLayout mainRoot;
    public final Toolbar toolbar;
    public MainActivity activity;
    public MainViewModel viewModel;

    public AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FragmentContainerView fragmentContainer, ConstraintLayout mainRoot, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.mainRoot = mainRoot;
        this.toolbar = toolbar;
    }

}
