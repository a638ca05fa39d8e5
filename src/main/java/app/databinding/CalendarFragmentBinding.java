/*
 * Fills CalendarBaseBinding from the calendar screen's inflated views and links its scroll arrow
 * to its nested scroll view. The short constructor has mapBindings collect 11 views into an array.
 * The long constructor casts each slot into the base constructor, clears two binding tags and
 * calls invalidateAll(), which sets bit 0x4 and requests a rebind. The next executeBindings()
 * consumes that bit and calls ViewBindings.bindNestedScrollArrow once. The fragment and view-model
 * setters only store their values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.main.MainViewModel;
import androidx.databinding.DataBindingComponent;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.main.main.CalendarFragment;
import com.meldatro.apps.clipboard.view.ScrollArrowView;
import com.kizitonwose.calendar.view.CalendarView;
import common.utils.ViewBindings;

public class CalendarFragmentBinding extends CalendarBaseBinding {
  /**
   * Maps each layout ID to its slot in the bindings array. Slots 0 and 1 have no entry, so
   * mapBindings finds those two views by their binding tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.dateText, 3);
    sViewsWithIds.put(R.id.nestedScrollView, 4);
    sViewsWithIds.put(R.id.emptyLayout, 5);
    sViewsWithIds.put(R.id.linearLayout, 6);
    sViewsWithIds.put(R.id.calendarView, 7);
    sViewsWithIds.put(R.id.titleText, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.relativeLayout, 10);
  }

  /**
   * Starts at -1, but the constructor's invalidateAll() overwrites it with 0x4 before any binding
   * runs.
   */
  public long mDirtyFlags = -1L;

  public CalendarFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // 11 is the array length, giving slots 0 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  public CalendarFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[10]
        , (LinearLayout) bindings[6]
        , (CalendarView) bindings[7]
        , (KRecyclerView) bindings[9]
        , (ConstraintLayout) bindings[0]
        , (ScrollArrowView) bindings[1]
        , (NestedScrollView) bindings[4]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[5]
        , (CustomToolbar) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the binding tags of the two tag-found views: constraintLayout from slot 0 and
    // scrollArrowView from slot 1.
    this.constraintLayout.setTag(null);
    this.scrollArrowView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object object) {
    // IDs 2 and 6 select the fragment and the view model. Any other ID returns false, so the
    // caller learns this binding has no such variable.
    switch(variableId) {
        case 2 :
          setFragment((CalendarFragment) object);
          return true;
        case 6 :
          setViewModel((MainViewModel) object);
          return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the only bit set or tested in this class. It requests the one-time scroll-arrow
      // link in executeBindings().
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public void setFragment(CalendarFragment fragment) {
    this.fragment = fragment;
  }

  public void setViewModel(MainViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a flag raised during executeBindings() survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The arrow is linked to the nested scroll view only when 0x4 is set. After executeBindings() clears the
    // flags, later passes skip the link.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewBindings.bindNestedScrollArrow(this.scrollArrowView, this.nestedScrollView);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first executeBindings(). After that it stays false, because
    // no setter in this class raises a bit.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
