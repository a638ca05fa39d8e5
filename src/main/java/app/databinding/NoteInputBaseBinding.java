/*
 * Holds the note input screen's views as final public fields, twenty-eight in all, plus writable
 * fragment and view-model variables. A concrete subclass gathers and casts the views, then calls
 * the constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores each view as given. No binding logic is declared here, so the
 * subclass decides what is bound and when.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.main.MainViewModel;
import androidx.databinding.ViewDataBinding;
import com.meldatro.apps.clipboard.custom.edittextview.UnderLineEditTextView;
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment;
import com.meldatro.apps.clipboard.view.ScrollArrowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract, with no executeBindings() of its own, so a subclass must supply it along with any
 * variable handling.
 */
public abstract class NoteInputBaseBinding extends ViewDataBinding {

  // views
  public final RelativeLayout relativeLayout;

  public final AppBarLayout appBarLayout;

  /**
   * Nine AppCompatImageView fields, appImageView through appImageViewNinth, share one type and are
   * not declared next to each other. Only their constructor positions tell them apart.
   */
  public final AppCompatImageView appImageView;

  public final LinearLayout linearLayout;

  public final AppCompatImageView appImageViewSecond;

  public final CoordinatorLayout coordinatorLayout;

  public final AppCompatImageView appImageViewThird;

  public final AppCompatImageView appImageViewFourth;

  public final AppCompatImageView appImageViewFifth;

  public final AppCompatImageView appImageViewSixth;

  /**
   * textInputLayout and textInputLayoutSecond are both TextInputLayout, so argument order alone
   * decides which is which.
   */
  public final TextInputLayout textInputLayout;

  public final MaterialAutoCompleteTextView autoCompleteText;

  /**
   * Typed as plain View, so any view class at that position is accepted.
   */
  public final View divider;

  public final HorizontalScrollView scrollView;

  public final UnderLineEditTextView underLineEditText;

  public final TextInputLayout textInputLayoutSecond;

  public final LinearLayout linearLayoutSecond;

  public final AppCompatImageButton imageButton;

  public final KRecyclerView recyclerView;

  public final ConstraintLayout constraintLayout;

  public final ScrollArrowView scrollArrowView;

  public final NestedScrollView nestedScrollView;

  public final CardView cardView;

  public final AppCompatImageView appImageViewSeventh;

  public final CustomToolbar customToolbar;

  public final TextView titleView;

  public final AppCompatImageView appImageViewEighth;

  public final AppCompatImageView appImageViewNinth;

  // variables
  public NoteInputFragment fragment;

  /**
   * Public and writable; no code in this class reads it or fragment.
   */
  public MainViewModel viewModel;

  /**
   * Arguments follow the field order exactly and are stored unchecked, so a null passed by the
   * subclass stays null in its field.
   */
  public NoteInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RelativeLayout relativeLayout, AppBarLayout appBarLayout, AppCompatImageView appImageView
      , LinearLayout linearLayout, AppCompatImageView appImageViewSecond
      , CoordinatorLayout coordinatorLayout, AppCompatImageView appImageViewThird
      , AppCompatImageView appImageViewFourth, AppCompatImageView appImageViewFifth
      , AppCompatImageView appImageViewSixth, TextInputLayout textInputLayout
      , MaterialAutoCompleteTextView autoCompleteText, View divider, HorizontalScrollView scrollView
      , UnderLineEditTextView underLineEditText, TextInputLayout textInputLayoutSecond
      , LinearLayout linearLayoutSecond, AppCompatImageButton imageButton
      , KRecyclerView recyclerView, ConstraintLayout constraintLayout, ScrollArrowView scrollArrowView
      , NestedScrollView nestedScrollView, CardView cardView, AppCompatImageView appImageViewSeventh
      , CustomToolbar customToolbar, TextView titleView, AppCompatImageView appImageViewEighth
      , AppCompatImageView appImageViewNinth) {
    // The superclass is set up before any view field is written.
    super(_bindingComponent, _root, _localFieldCount);
    this.relativeLayout = relativeLayout;
    this.appBarLayout = appBarLayout;
    this.appImageView = appImageView;
    this.linearLayout = linearLayout;
    this.appImageViewSecond = appImageViewSecond;
    this.coordinatorLayout = coordinatorLayout;
    this.appImageViewThird = appImageViewThird;
    this.appImageViewFourth = appImageViewFourth;
    this.appImageViewFifth = appImageViewFifth;
    this.appImageViewSixth = appImageViewSixth;
    this.textInputLayout = textInputLayout;
    this.autoCompleteText = autoCompleteText;
    this.divider = divider;
    this.scrollView = scrollView;
    this.underLineEditText = underLineEditText;
    this.textInputLayoutSecond = textInputLayoutSecond;
    this.linearLayoutSecond = linearLayoutSecond;
    this.imageButton = imageButton;
    this.recyclerView = recyclerView;
    this.constraintLayout = constraintLayout;
    this.scrollArrowView = scrollArrowView;
    this.nestedScrollView = nestedScrollView;
    this.cardView = cardView;
    this.appImageViewSeventh = appImageViewSeventh;
    this.customToolbar = customToolbar;
    this.titleView = titleView;
    this.appImageViewEighth = appImageViewEighth;
    this.appImageViewNinth = appImageViewNinth;
  }

}
