/*
 * Holds the calendar screen's views as final public fields, plus two writable variables for the
 * fragment and the view model. A concrete subclass gathers the views, casts them and passes them
 * in this constructor's fixed order. The constructor hands the binding component, root and local
 * field count to ViewDataBinding, then stores each view as given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.main.MainViewModel;
import androidx.databinding.ViewDataBinding;
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.main.main.CalendarFragment;
import com.meldatro.apps.clipboard.view.ScrollArrowView;
import com.kizitonwose.calendar.view.CalendarView;

public abstract class CalendarBaseBinding extends ViewDataBinding {

  // views
  public final RelativeLayout relativeLayout;

  public final LinearLayout linearLayout;

  public final CalendarView calendarView;

  public final KRecyclerView recyclerView;

  public final ConstraintLayout constraintLayout;

  public final ScrollArrowView scrollArrowView;

  public final NestedScrollView nestedScrollView;

  public final TextView titleText;

  public final LinearLayout emptyLayout;

  public final CustomToolbar toolbar;

  public final TextView dateText;

  // variables
  public CalendarFragment fragment;

  /**
   * Public and non-final, so a setter or any caller can replace it; nothing in this class reads it
   * or fragment.
   */
  public MainViewModel viewModel;

  /**
   * Nothing is checked here, so only argument order decides which LinearLayout becomes
   * linearLayout and which becomes emptyLayout, and likewise for the two TextViews.
   */
  public CalendarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout relativeLayout, LinearLayout linearLayout, CalendarView calendarView
      , KRecyclerView recyclerView, ConstraintLayout constraintLayout
      , ScrollArrowView scrollArrowView, NestedScrollView nestedScrollView, TextView titleText
      , LinearLayout emptyLayout, CustomToolbar toolbar, TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.calendarView = calendarView;
    this.recyclerView = recyclerView;
    this.constraintLayout = constraintLayout;
    this.scrollArrowView = scrollArrowView;
    this.nestedScrollView = nestedScrollView;
    this.titleText = titleText;
    this.emptyLayout = emptyLayout;
    this.toolbar = toolbar;
    this.dateText = dateText;
  }

}
