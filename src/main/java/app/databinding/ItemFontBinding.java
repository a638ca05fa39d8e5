/*
 * Binds one font row to a FontData and a FontViewHolder. Setting the font marks bit 0x1, and the
 * next executeBindings passes the font's name to setTextViewFont and sets nameText to the string
 * looked up from the font's resource name. A full rebind also attaches the row's click listener. A
 * click calls onFontSelected on whichever listener is stored at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import app.callback.ClickListener;

public class ItemFontBinding extends ItemFontBaseBinding implements ClickListener.ClickCallback {

    public final View.OnClickListener mClickCallback;

    // dirty flags: 0x1 font, 0x2 listener, 0x8 all bindings
    public long mDirtyFlags;

    /**
     * Null: no view is found by layout id; both come from binding tags, with slot 0 the root
     * layout and slot 1 the name text.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public ItemFontBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots, for indexes 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    public ItemFontBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // All bits are set until invalidateAll narrows them to 0x8 at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.mClickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    public boolean onFieldChange(int index, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            com.meldatro.apps.clipboard.data.FontData font = mFont;
            java.lang.String fontResourceName = null;
            java.lang.String fontName = null;
            java.lang.String fontNameAsString = null;

        // 0x9 is 0x1 and 0x8: a new font or a full rebind. Listener bit 0x2 is in no mask, since
        // onClick reads mListener at click time.
        if ((dirtyFlags & 0x9L) != 0) {
                // With a null font both strings stay null, and getStringResourceOrName is still
                // called, with a null name.
                if (font != null) {
                    // read font.ResourceName
                    fontResourceName = font.getResourceName();
                    // read font.Name
                    fontName = font.getName();
                }

                // look up the string resource named by font.ResourceName
                fontNameAsString = common.utils.CommonUtils.Companion.getStringResourceOrName(getRoot().getContext(), fontResourceName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            common.utils.ViewBindings.setTextViewFont(this.nameText, fontName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fontNameAsString);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(this.mClickCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored: the only listener is built with id 1.
        app.clipboard.group.FontViewHolder listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onFontSelected(callbackArg_0);
        }
    }
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone covers both masks of executeBindings.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Ids 3, 5 and 6 are accepted and return true; any other id returns false, and a value of the
     * wrong class throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setFont((com.meldatro.apps.clipboard.data.FontData) variable);
        }
        else if (5 == variableId) {
            setListener((app.clipboard.group.FontViewHolder) variable);
        }
        else if (6 == variableId) {
            setPresenter((app.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFont(com.meldatro.apps.clipboard.data.FontData Font) {
        this.mFont = Font;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setListener(app.clipboard.group.FontViewHolder Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Stored with no dirty bit or rebind; no binding here reads it.
     */
    public void setPresenter(app.main.MainViewModel Presenter) {
        this.mPresenter = Presenter;
    }
}
