/*
 * Wraps a FrameLayout root and the binding of its required included child. bind() finds the child
 * by R.id.include, binds it as ItemEmptyBinding and casts the root; if the child is absent, it
 * throws NullPointerException naming the resource.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import com.meldatro.apps.clipboard.R;


public final class ContainerBinding {
  public final FrameLayout container;

  public final ItemEmptyBinding include;

  public ContainerBinding(FrameLayout container, ItemEmptyBinding include) {
    this.container = container;
    this.include = include;
  }

  public static ContainerBinding bind(View rootView) {
    int id = R.id.include;
    View include = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
    if (include == null) {
      String resourceId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }
    ItemEmptyBinding bindInclude = ItemEmptyBinding.bind(include);

    return new ContainerBinding((FrameLayout) rootView, bindInclude);
  }
}
