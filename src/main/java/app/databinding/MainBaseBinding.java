/*
 * Holds the main screen's views as final public fields, thirty in all, plus writable fragment and
 * view-model variables. A concrete subclass builds the view array, casts each slot and passes it
 * to the constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding, then stores every view, with no checks and no tagging.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.MainViewModel;
import androidx.databinding.ViewDataBinding;
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.main.main.MainFragment;
import com.meldatro.apps.clipboard.view.ScrollArrowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Abstract, with no executeBindings() or variable setters of its own, so only a subclass can be
 * created and bound.
 */
public abstract class MainBaseBinding extends ViewDataBinding {

  // views
  public final RelativeLayout relativeLayout;

  public final LinearLayout linearLayout;

  /**
   * Five AppCompatButton fields, appButton through appButtonFifth, share one type, so only their
   * positions in the constructor tell them apart.
   */
  public final AppCompatButton appButton;

  public final AppBarLayout appBarLayout;

  /**
   * Likewise four ImageButton fields and two CustomToolbar fields share types, so a swapped pair
   * of same-typed arguments still compiles.
   */
  public final ImageButton imageButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  public final DrawerLayout drawerLayout;

  public final LinearLayout footerLayout;

  public final AppCompatButton appButtonSecond;

  public final AppCompatImageView appImageView;

  public final LinearLayout linearLayoutSecond;

  public final ImageButton imageButtonSecond;

  /**
   * recyclerView and recyclerViewSecond are both KRecyclerView. The subclass's casts, not these
   * names, decide which layout list each field holds.
   */
  public final KRecyclerView recyclerView;

  public final CustomToolbar customToolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final ExtendedFloatingActionButton extendedFab;

  public final AppCompatButton appButtonThird;

  public final KRecyclerView recyclerViewSecond;

  public final ImageButton imageButtonThird;

  public final ConstraintLayout constraintLayout;

  public final ScrollArrowView scrollArrowView;

  public final AppCompatButton appButtonFourth;

  public final ImageButton imageButtonFourth;

  public final AppCompatButton appButtonFifth;

  public final SwipeRefreshLayout swipeRefresh;

  public final CustomToolbar customToolbarSecond;

  public final TextView captionView;

  // variables
  public MainFragment fragment;

  /**
   * Public and writable; this class never reads it or fragment.
   */
  public MainViewModel viewModel;

  /**
   * Parameters arrive in the field order and are stored as given. A null view shows up only when a
   * subclass or caller uses that field.
   */
  public MainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout relativeLayout, LinearLayout linearLayout, AppCompatButton appButton
      , AppBarLayout appBarLayout, ImageButton imageButton
      , CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout
      , DrawerLayout drawerLayout, LinearLayout footerLayout, AppCompatButton appButtonSecond
      , AppCompatImageView appImageView, LinearLayout linearLayoutSecond
      , ImageButton imageButtonSecond, KRecyclerView recyclerView, CustomToolbar customToolbar
      , TextView titleText, TextView subtitleText, TextView timeText
      , ExtendedFloatingActionButton extendedFab, AppCompatButton appButtonThird
      , KRecyclerView recyclerViewSecond, ImageButton imageButtonThird
      , ConstraintLayout constraintLayout, ScrollArrowView scrollArrowView
      , AppCompatButton appButtonFourth, ImageButton imageButtonFourth
      , AppCompatButton appButtonFifth, SwipeRefreshLayout swipeRefresh
      , CustomToolbar customToolbarSecond, TextView captionView) {
    // Java requires this super call to come first, so the superclass is set up before any view
    // field is written.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.appButton = appButton;
    this.appBarLayout = appBarLayout;
    this.imageButton = imageButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.drawerLayout = drawerLayout;
    this.footerLayout = footerLayout;
    this.appButtonSecond = appButtonSecond;
    this.appImageView = appImageView;
    this.linearLayoutSecond = linearLayoutSecond;
    this.imageButtonSecond = imageButtonSecond;
    this.recyclerView = recyclerView;
    this.customToolbar = customToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.extendedFab = extendedFab;
    this.appButtonThird = appButtonThird;
    this.recyclerViewSecond = recyclerViewSecond;
    this.imageButtonThird = imageButtonThird;
    this.constraintLayout = constraintLayout;
    this.scrollArrowView = scrollArrowView;
    this.appButtonFourth = appButtonFourth;
    this.imageButtonFourth = imageButtonFourth;
    this.appButtonFifth = appButtonFifth;
    this.swipeRefresh = swipeRefresh;
    this.customToolbarSecond = customToolbarSecond;
    this.captionView = captionView;
  }

}
