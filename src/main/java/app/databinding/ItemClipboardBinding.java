/*
 * Binds one clipboard row to a ClipItem and a ClipItemViewHolder. Setting the item marks bit 0x1,
 * and executeBindings then writes the item's content into titleText and passes the item to
 * closeButton's selected state. A full rebind (0x8) also wires seven click listeners. Clicks are
 * sent to onClick by source id and forwarded to the view holder stored at click time, so a click
 * before setSharedModel does nothing, and the view model is stored but not read by any binding
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;

public class ItemClipboardBinding extends AbstractBackupBinding implements ClickListener.ClickCallback {

    /**
     * Seven listeners are built once in the constructor and attached only on a full rebind; the
     * number word in each name equals the id it is created with.
     */
    public final View.OnClickListener mClickCallbackOne;

    public final View.OnClickListener mClickCallbackSix;

    public final View.OnClickListener mClickCallbackThree;

    public final View.OnClickListener mClickCallbackFour;

    public final View.OnClickListener mClickCallbackFive;

    public final View.OnClickListener mClickCallbackTwo;

    public final View.OnClickListener mClickCallbackSeven;

    // dirty flags: 0x1 backupState, 0x2 sharedModel, 0x8 all bindings
    public long mDirtyFlags;

    /**
     * Slots 8 to 17 hold views found by layout id; slots 0 to 7 are the root and the tagged views
     * whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        SparseIntArray ids = new SparseIntArray();
        sViewsWithIds = ids;
        ids.put(R.id.clipContentLayout, 8);
        ids.put(R.id.clipImage, 9);
        ids.put(R.id.clipText, 10);
        ids.put(R.id.clipLayout, 11);
        ids.put(R.id.clipRelativeLayout, 12);
        ids.put(R.id.clipIcon, 13);
        ids.put(R.id.clipInfoText, 14);
        ids.put(R.id.clipSubIcon, 15);
        ids.put(R.id.itemTitleText, 16);
        ids.put(R.id.itemSubtitleText, 17);
    }

    public ItemClipboardBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the highest index used, 17, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    public ItemClipboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields: nothing inside the ClipItem is watched, so a change to it shows only
        // after setBackupState or invalidateAll runs.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[17]
            );
        // All bits are set here until invalidateAll() narrows them to 0x8 at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.backButton.setTag(null);
        this.cancelButton.setTag(null);
        this.closeButton.setTag(null);
        this.headerCard.setTag(null);
        this.infoButton.setTag(null);
        this.menuButton.setTag(null);
        this.shareButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Each source id must match a case in onClick: 1 headerCard opens, 2 closeButton
        // pins, 3 shareButton shows detail, 4 cancelButton deletes, 5 backButton copies, 6
        // menuButton copies and closes, and 7 infoButton shares.
        this.mClickCallbackSix = new ClickListener(this, 6);
        this.mClickCallbackFour = new ClickListener(this, 4);
        this.mClickCallbackTwo = new ClickListener(this, 2);
        this.mClickCallbackSeven = new ClickListener(this, 7);
        this.mClickCallbackFive = new ClickListener(this, 5);
        this.mClickCallbackThree = new ClickListener(this, 3);
        this.mClickCallbackOne = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Always false, since no field is observed.
     */
    public boolean onFieldChange(int index, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock so that bits set while views update wait for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String backupStateTitle = null;
            // Read once into a local so that the title and closeButton use the same item even if
            // setBackupState runs again during this pass.
            entity.ClipItem backupState = mBackupState;

        // 0x9 is 0x1 and 0x8: a new item or a full rebind. For example, setSharedModel alone
        // leaves 0x2, which matches neither mask here, so no view changes and the new holder is
        // used on the next click.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null item leaves the title null, so titleText is given null and
                // setSelectedFromItem receives a null item.
                if (backupState != null) {
                    // read backupState.content (the note text, shown as its title)
                    backupStateTitle = backupState.getContent();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, backupStateTitle);
            common.utils.ViewBindings.setSelectedFromItem(this.closeButton, backupState);
        }
        // Listeners depend on no variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(this.mClickCallbackFive);
            this.menuButton.setOnClickListener(this.mClickCallbackSix);
            this.cancelButton.setOnClickListener(this.mClickCallbackFour);
            this.infoButton.setOnClickListener(this.mClickCallbackSeven);
            this.shareButton.setOnClickListener(this.mClickCallbackThree);
            this.closeButton.setOnClickListener(this.mClickCallbackTwo);
            this.headerCard.setOnClickListener(this.mClickCallbackOne);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mSharedModel into a local, checks it for null and calls one holder
        // method with the clicked view; ids outside 1 to 7 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                app.clipboard.group.ClipItemViewHolder sharedModel = mSharedModel;
                // sharedModel != null
                boolean sharedModelJavaLangObjectNull = false;

                sharedModelJavaLangObjectNull = (sharedModel) != (null);
                if (sharedModelJavaLangObjectNull) {
                    sharedModel.onOpenClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                app.clipboard.group.ClipItemViewHolder sharedModel = mSharedModel;
                // sharedModel != null
                boolean sharedModelJavaLangObjectNull = false;

                sharedModelJavaLangObjectNull = (sharedModel) != (null);
                if (sharedModelJavaLangObjectNull) {
                    sharedModel.onPinClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                app.clipboard.group.ClipItemViewHolder sharedModel = mSharedModel;
                // sharedModel != null
                boolean sharedModelJavaLangObjectNull = false;

                sharedModelJavaLangObjectNull = (sharedModel) != (null);
                if (sharedModelJavaLangObjectNull) {
                    sharedModel.onDetailClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                app.clipboard.group.ClipItemViewHolder sharedModel = mSharedModel;
                // sharedModel != null
                boolean sharedModelJavaLangObjectNull = false;

                sharedModelJavaLangObjectNull = (sharedModel) != (null);
                if (sharedModelJavaLangObjectNull) {
                    sharedModel.onDeleteClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                app.clipboard.group.ClipItemViewHolder sharedModel = mSharedModel;
                // sharedModel != null
                boolean sharedModelJavaLangObjectNull = false;

                sharedModelJavaLangObjectNull = (sharedModel) != (null);
                if (sharedModelJavaLangObjectNull) {
                    sharedModel.onCopyClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                app.clipboard.group.ClipItemViewHolder sharedModel = mSharedModel;
                // sharedModel != null
                boolean sharedModelJavaLangObjectNull = false;

                sharedModelJavaLangObjectNull = (sharedModel) != (null);
                if (sharedModelJavaLangObjectNull) {
                    sharedModel.onCopyAndCloseClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                app.clipboard.group.ClipItemViewHolder sharedModel = mSharedModel;
                // sharedModel != null
                boolean sharedModelJavaLangObjectNull = false;

                sharedModelJavaLangObjectNull = (sharedModel) != (null);
                if (sharedModelJavaLangObjectNull) {
                    sharedModel.onShareClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Marks a full rebind with 0x8 alone. Every mask in executeBindings() includes 0x8.
     */
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed, so pending 0x1 or 0x2 bits are dropped; 0x8 alone still covers
            // both masks.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings, and again after setBackupState or
     * setSharedModel.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Ids 3, 5 and 6 store a value and return true; a value of the wrong class throws
     * ClassCastException, and any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setBackupState((entity.ClipItem) variable);
        }
        else if (5 == variableId) {
            setSharedModel((app.clipboard.group.ClipItemViewHolder) variable);
        }
        else if (6 == variableId) {
            setViewModel((app.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item and marks bit 0x1. 3 is the id that setVariable takes for it.
     */
    public void setBackupState(entity.ClipItem BackupState) {
        this.mBackupState = BackupState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 3, the same id setVariable maps to the item, then asks for a rebind
        // that runs the 0x9 blocks.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no mask of executeBindings, so the rebind requested here updates no view.
     */
    public void setSharedModel(app.clipboard.group.ClipItemViewHolder SharedModel) {
        this.mSharedModel = SharedModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Stores the view model with no dirty bit or rebind; no binding here reads it.
     */
    public void setViewModel(app.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
