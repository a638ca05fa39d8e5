package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.main.MainViewModel;
import app.styleids.ViewIds;
import c0.e_2;
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.main.main.CalendarFragment;
import com.meldatro.apps.clipboard.view.ScrollArrowView;
import com.kizitonwose.calendar.view.CalendarView;
import common.utils.ViewBindings;

public class CalendarFragmentBinding extends CalendarBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // IDs fill slots 2–10. Slots 0 and 1 are the constraint layout and scroll arrow, whose tags
    // are cleared below.
    sViewsWithIds.put(ViewIds.toolbar, 2);
    sViewsWithIds.put(ViewIds.dateText, 3);
    sViewsWithIds.put(ViewIds.nestedScrollView, 4);
    sViewsWithIds.put(ViewIds.emptyLayout, 5);
    sViewsWithIds.put(ViewIds.linearLayout, 6);
    sViewsWithIds.put(ViewIds.calendarView, 7);
    sViewsWithIds.put(ViewIds.titleText, 8);
    sViewsWithIds.put(ViewIds.recyclerView, 9);
    sViewsWithIds.put(ViewIds.relativeLayout, 10);
  }

  public long mDirtyFlags = -1L;

  public CalendarFragmentBinding(e_2 bindingComponent, View root) {
    // 11 slots, one above the highest index read, 10.
    this(bindingComponent, root, t(bindingComponent, root, 11, null, sViewsWithIds));
  }

  public CalendarFragmentBinding(e_2 bindingComponent, View root,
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
    this.constraintLayout.setTag(null);
    this.scrollArrowView.setTag(null);

    B(root);
    initFlags();
  }

  @Override
  public boolean C(int variableId, Object object) {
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

  public void initFlags() {
    synchronized(this) {
      // 0x4 is the only bit set or tested in this class. It requests the one-time scroll-arrow
      // link in k().
      mDirtyFlags = 0x4L;
    }
    y();
  }

  public void setFragment(CalendarFragment fragment) {
    // No dirty bit is raised, so a new fragment or view model causes no rebind.
    this.fragment = fragment;
  }

  public void setViewModel(MainViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void k() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a flag raised during k() survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The arrow is linked to the nested scroll view only when 0x4 is set. After k() clears the
    // flags, later passes skip the link.
    if ((dirtyFlags & 0x4L) != 0) {
      ViewBindings.bindNestedScrollArrow(this.scrollArrowView, this.nestedScrollView);
    }
  }

  @Override
  public boolean q() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean u(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
