/*
 * Fills MainBaseBinding from the main screen's views and routes thirteen click sources to
 * MainFragment handlers. The short constructor has mapBindings gather 32 views. The long
 * constructor casts them into the base constructor, keeps two extra views of its own, clears
 * binding tags, builds one ClickListener per source ID and calls invalidateAll(). The first
 * executeBindings() after that sees bit 0x4, attaches the listeners and links the scroll arrow to
 * a recycler view. A click then reaches onClick(), which calls the handler chosen by the source ID
 * and does nothing while the fragment is null.
 */
package app.databinding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.clipboard.ui.main.main.MainFragment;
import com.meldatro.apps.clipboard.view.ScrollArrowView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import common.utils.ViewBindings;

/**
 * Implements ClickListener.ClickCallback so this binding can be passed as the callback of every
 * ClickListener it creates.
 */
public class MainFragmentBinding extends MainBaseBinding implements ClickListener.ClickCallback {
  /**
   * Slots 15 to 31 are found by layout ID, and slots 0 to 14 by binding tag. Field names do not
   * follow the IDs: R.id.recyclerView lands in slot 18, which becomes recyclerViewSecond, while
   * R.id.drawerRecyclerView in slot 31 becomes recyclerView.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainLayout, 15);
    sViewsWithIds.put(R.id.coordinatorLayout, 16);
    sViewsWithIds.put(R.id.swipeRefresh, 17);
    sViewsWithIds.put(R.id.recyclerView, 18);
    sViewsWithIds.put(R.id.appBarLayout, 19);
    sViewsWithIds.put(R.id.collapsingToolbar, 20);
    sViewsWithIds.put(R.id.toolbar, 21);
    sViewsWithIds.put(R.id.imageView, 22);
    sViewsWithIds.put(R.id.contentLayout, 23);
    sViewsWithIds.put(R.id.emptyText, 24);
    sViewsWithIds.put(R.id.timeText, 25);
    sViewsWithIds.put(R.id.dateText, 26);
    sViewsWithIds.put(R.id.relativeLayout, 27);
    sViewsWithIds.put(R.id.footerLayout, 28);
    sViewsWithIds.put(R.id.drawerToolbar, 29);
    sViewsWithIds.put(R.id.drawerTitle, 30);
    sViewsWithIds.put(R.id.drawerRecyclerView, 31);
  }

  /**
   * Holds -1 until the constructor's invalidateAll() sets it to 0x4.
   */
  public long mDirtyFlags = -1L;

  /**
   * footerLayout2 and footerButton exist only in this subclass. The constructor fills them from
   * slots 7 and 9 after the super call, because the base constructor has no parameters for them.
   */
  public final LinearLayout footerLayout2;

  public final AppCompatButton footerButton;

  /**
   * Thirteen listeners, one for each source ID from 1 to 13; the number in each field name equals
   * the ID it passes.
   */
  public final View.OnClickListener clickListener8;

  public final View.OnClickListener clickListener6;

  public final View.OnClickListener clickListener4;

  public final View.OnClickListener clickListener13;

  public final View.OnClickListener clickListener3;

  public final View.OnClickListener clickListener11;

  public final View.OnClickListener clickListener1;

  public final View.OnClickListener clickListener9;

  public final View.OnClickListener clickListener7;

  public final View.OnClickListener clickListener5;

  public final View.OnClickListener clickListener2;

  public final View.OnClickListener clickListener12;

  public final View.OnClickListener clickListener10;

  public MainFragmentBinding(DataBindingComponent bindingComponent, View root) {
    // 32 is the array length, making slots 0 to 31 available.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
  }

  public MainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast needs the layout to hold the expected type at that slot; a mismatch throws
    // ClassCastException here.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[27]
        , (LinearLayout) bindings[13]
        , (AppCompatButton) bindings[8]
        , (AppBarLayout) bindings[19]
        , (ImageButton) bindings[3]
        , (CollapsingToolbarLayout) bindings[20]
        , (CoordinatorLayout) bindings[16]
        , (DrawerLayout) bindings[0]
        , (LinearLayout) bindings[28]
        , (AppCompatButton) bindings[14]
        , (AppCompatImageView) bindings[22]
        , (LinearLayout) bindings[23]
        , (ImageButton) bindings[1]
        , (KRecyclerView) bindings[31]
        , (CustomToolbar) bindings[29]
        , (TextView) bindings[30]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (ExtendedFloatingActionButton) bindings[11]
        , (AppCompatButton) bindings[6]
        , (KRecyclerView) bindings[18]
        , (ImageButton) bindings[2]
        , (ConstraintLayout) bindings[15]
        , (ScrollArrowView) bindings[12]
        , (AppCompatButton) bindings[5]
        , (ImageButton) bindings[4]
        , (AppCompatButton) bindings[10]
        , (SwipeRefreshLayout) bindings[17]
        , (CustomToolbar) bindings[21]
        , (TextView) bindings[26]
        );
    // Clears the binding tags of the tag-found views. With the two extra fields below, these calls
    // cover every slot from 0 to 14.
    this.linearLayout.setTag(null);
    this.appButton.setTag(null);
    this.imageButton.setTag(null);
    this.drawerLayout.setTag(null);
    this.appButtonSecond.setTag(null);
    this.imageButtonSecond.setTag(null);
    // Assigned after the super call because the field belongs to this class. It must be set before
    // executeBindings() attaches clickListener7 to it.
    this.footerLayout2 = (LinearLayout) bindings[7];
    this.footerLayout2.setTag(null);
    this.footerButton = (AppCompatButton) bindings[9];
    this.footerButton.setTag(null);
    this.extendedFab.setTag(null);
    this.appButtonThird.setTag(null);
    this.imageButtonThird.setTag(null);
    this.scrollArrowView.setTag(null);
    this.appButtonFourth.setTag(null);
    this.imageButtonFourth.setTag(null);
    this.appButtonFifth.setTag(null);

    // Tags the root view with this binding, which is how a binding is later found from its root.
    setRootTag(root);
    // listeners
    clickListener8 = new ClickListener(this, 8);
    // Each listener carries a source ID from 1 to 13, and onClick switches on it.
    // Listeners are attached only in executeBindings().
    clickListener6 = new ClickListener(this, 6);
    clickListener4 = new ClickListener(this, 4);
    clickListener13 = new ClickListener(this, 13);
    clickListener3 = new ClickListener(this, 3);
    clickListener11 = new ClickListener(this, 11);
    clickListener1 = new ClickListener(this, 1);
    clickListener9 = new ClickListener(this, 9);
    clickListener7 = new ClickListener(this, 7);
    clickListener5 = new ClickListener(this, 5);
    clickListener2 = new ClickListener(this, 2);
    clickListener12 = new ClickListener(this, 12);
    clickListener10 = new ClickListener(this, 10);
    // invalidate all
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object object) {
    // IDs 2 and 6 select the fragment and the view model; other IDs return false.
    switch(variableId) {
        case 2 :
          setFragment((MainFragment) object);
          return true;
        case 6 :
          setViewModel((MainViewModel) object);
          return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the only bit executeBindings() tests; it attaches all listeners and the scroll arrow.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Unlike setViewModel(), this fires a property change for variable 2, the same ID setVariable()
   * routes here.
   */
  public void setFragment(MainFragment fragment) {
    this.fragment = fragment;
    synchronized(this) {
      // executeBindings() never tests 0x1, so this pass reattaches nothing. None is needed, because clicks read
      // this.fragment when they happen.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    // Bit 0x1 stays in mDirtyFlags until the next pass, so hasPendingBindings() reports true in
    // between.
    super.requestRebind();
  }

  /**
   * Only stores the value: it raises no bit and requests no rebind, so the view model takes no
   * part in executeBindings().
   */
  public void setViewModel(MainViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        // A click before setFragment(), or after the fragment is set to null, does nothing.
        if (fragmentJavaLangObjectNull) {


          // Source 1 is the listener on imageButtonSecond.
          fragment.onDrawerOpenClicked(callbackArg_0);
        }
        break;
      }
      case 2: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.onRemoveAdsClicked(callbackArg_0);
        }
        break;
      }
      case 3: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.onCalendarClicked(callbackArg_0);
        }
        break;
      }
      case 4: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.onActivitySettingClicked(callbackArg_0);
        }
        break;
      }
      case 5: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.onSearchClicked(callbackArg_0);
        }
        break;
      }
      case 6: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          // Cases 6 and 7 both call onPasteClicked; they come from appButtonThird and
          // footerLayout2.
          fragment.onPasteClicked(callbackArg_0);
        }
        break;
      }
      case 7: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.onPasteClicked(callbackArg_0);
        }
        break;
      }
      case 8: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          // Cases 8 and 9 both open the label delete dialog; they come from appButton and
          // footerButton.
          fragment.showLabelDeleteDialog(callbackArg_0);
        }
        break;
      }
      case 9: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.showLabelDeleteDialog(callbackArg_0);
        }
        break;
      }
      case 10: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.onSortClicked(callbackArg_0);
        }
        break;
      }
      case 11: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.onAddNoteClicked(callbackArg_0);
        }
        break;
      }
      case 12: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.showLabelInputDialog(callbackArg_0);
        }
        break;
      }
      case 13: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        MainFragment fragment = this.fragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


          fragment.showNoteDeleteDialog(callbackArg_0);
        }
        break;
      }
    }
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Read and cleared under the lock, so a bit raised during this pass stays for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only the full rebind from invalidateAll() enters here. Bit 0x1 from setFragment() alone
    // skips the block, so listeners are attached once per invalidateAll().
    if ((dirtyFlags & 0x4L) != 0) {
      // Views and their source IDs: linearLayout 12, appButton 8, imageButton 3, appButtonSecond
      // 13, imageButtonSecond 1, footerLayout2 7, footerButton 9, extendedFab 11, appButtonThird
      // 6, imageButtonThird 2, appButtonFourth 5, imageButtonFourth 4, appButtonFifth 10.
      this.linearLayout.setOnClickListener(this.clickListener12);
      this.appButton.setOnClickListener(this.clickListener8);
      this.imageButton.setOnClickListener(this.clickListener3);
      this.appButtonSecond.setOnClickListener(this.clickListener13);
      this.imageButtonSecond.setOnClickListener(this.clickListener1);
      this.footerLayout2.setOnClickListener(this.clickListener7);
      this.footerButton.setOnClickListener(this.clickListener9);
      this.extendedFab.setOnClickListener(this.clickListener11);
      this.appButtonThird.setOnClickListener(this.clickListener6);
      this.imageButtonThird.setOnClickListener(this.clickListener2);
      // The arrow follows recyclerViewSecond, the slot-18 view from R.id.recyclerView, not the
      // drawer list held in recyclerView.
      ViewBindings.bindRecyclerScrollArrow(this.scrollArrowView, this.recyclerViewSecond);
      this.appButtonFourth.setOnClickListener(this.clickListener5);
      this.imageButtonFourth.setOnClickListener(this.clickListener4);
      this.appButtonFifth.setOnClickListener(this.clickListener10);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction until the first pass, and again after each setFragment() until the
    // next pass.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false: this binding observes no fields, matching the 0 local field count passed to
    // super().
    return false;
  }

}
