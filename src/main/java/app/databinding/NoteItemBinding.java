/*
 * Fills FragmentClipListBaseBinding from a note item's views and shows the note's content text.
 * mapBindings gathers 8 views; the long constructor casts them into the base constructor, clears
 * two binding tags and calls invalidateAll(). setNote() raises bit 0x1, and invalidateAll() sets
 * 0x8. Whenever either bit is pending, executeBindings() reads the item's content and writes it to
 * noteContentTv. The callback and view model are only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.clipboard.group.NoteGroupViewHolder;
import app.main.MainViewModel;
import androidx.databinding.DataBindingComponent;
import com.meldatro.apps.clipboard.R;
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.textview.UnderLineTextView;
import entity.ClipItem;

public class NoteItemBinding extends FragmentClipListBaseBinding {
  /**
   * Slots 2 to 7 are found by ID. Slots 0 and 1 have no entry, so they are found by binding tag.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.underlineText, 2);
    sViewsWithIds.put(R.id.headerLayout, 3);
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.contentLayout, 5);
    sViewsWithIds.put(R.id.emptyText, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
  }

  /**
   * Holds -1 until the constructor's invalidateAll() replaces it with 0x8.
   */
  public long mDirtyFlags = -1L;

  public NoteItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  public NoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (CardView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (LinearLayout) bindings[5]
        , (TextView) bindings[6]
        , (UnderLineTextView) bindings[1]
        , (KRecyclerView) bindings[7]
        , (LinearLayout) bindings[0]
        );
    // Clears the binding tags left on the views captured by tag.
    this.noteContentTv.setTag(null);
    this.footerLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object object) {
    // IDs 3, 5 and 6 select the note, the callback and the view model; other IDs return false.
    switch(variableId) {
        case 3 :
          setNote((ClipItem) object);
          return true;
        case 5 :
          setCallback((NoteGroupViewHolder) object);
          return true;
        case 6 :
          setViewModel((MainViewModel) object);
          return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
      // 0x8 marks a full rebind; executeBindings() tests it together with the item bit 0x1.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  public void setNote(ClipItem item) {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // ID 3 matches the ID that setVariable() routes to setNote().
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setCallback(NoteGroupViewHolder callback) {
    // This and setViewModel raise no dirty bit, so neither makes executeBindings() apply anything.
    this.callback = callback;
  }

  public void setViewModel(MainViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared under the lock, so a setter that runs during executeBindings() leaves its bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after the lock is released, so the pass uses whatever item is set at this moment.
    ClipItem item = this.item;
    String itemTitle = null;
    long dirtyFlags0 = 0;

    // 0x9 combines the item bit 0x1 and the full-rebind bit 0x8. Example: after setNote(x) the
    // flags are 0x1, and 0x1 & 0x9 is 0x1, so x.getContent() is written; with a null item, null is
    // passed as the text.
    dirtyFlags0 = dirtyFlags & 0x9L;
    if (dirtyFlags0 != 0) {
        if (item != null) {
          itemTitle = item.getContent();
        }
    }
    // Uses the same mask as above, so the text is written exactly when the content was computed.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteContentTv, itemTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false: nothing is observed, matching the 0 local field count given to super().
    return false;
  }

}
