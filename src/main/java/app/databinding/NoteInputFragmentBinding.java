/*
 * Binds the note input layout. The constructor gathers its views into a 28-slot array, hands them
 * to the base class and creates ten ClickListener objects, each carrying a flag. It then calls
 * invalidateAll, which schedules the first executeBindings; that pass attaches the listeners to
 * ten views and links the scroll arrow to the nested scroll view. Clicks come back through
 * onClick(flag, view), which forwards to the fragment set by setFragment or setVariable. Every
 * method here reads and writes mDirtyFlags under the lock on this. The fragment is read at click
 * time, so the listeners do not need reattaching when it changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.callback.ClickListener;
import com.meldatro.apps.clipboard.R;

public class NoteInputFragmentBinding extends NoteInputBaseBinding implements ClickListener.ClickCallback {

    /**
     * Maps layout view ids to slots 12 through 27 of the bindings array that mapBindings fills.
     * These slot numbers must match the indices the second constructor casts, so moving a view
     * means changing both places.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 12);
        sViewsWithIds.put(R.id.nestedScrollView, 13);
        sViewsWithIds.put(R.id.autoCompleteInputLayout, 14);
        sViewsWithIds.put(R.id.autoCompleteTextView, 15);
        sViewsWithIds.put(R.id.cardView, 16);
        sViewsWithIds.put(R.id.linearLayout, 17);
        sViewsWithIds.put(R.id.editTextInputLayout, 18);
        sViewsWithIds.put(R.id.underLineEditText, 19);
        sViewsWithIds.put(R.id.dividerView, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
        sViewsWithIds.put(R.id.appBarLayout, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.toolbarTitle, 24);
        sViewsWithIds.put(R.id.scrollLinearLayout, 25);
        sViewsWithIds.put(R.id.horizontalScrollView, 26);
        sViewsWithIds.put(R.id.baseLayout, 27);
    }
    /**
     * There is one listener per clickable view, and each is a ClickListener that reports back to
     * this binding's onClick with its own flag. They are final and built once in the constructor,
     * so executeBindings only attaches them.
     */
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback10;
    /**
     * Bit 0x4 means the listeners and scroll arrow still need wiring, and bit 0x1 means the
     * fragment changed. Starting at -1 keeps every bit set, so hasPendingBindings reports true,
     * until the constructor's invalidateAll narrows it to 0x4.
     */
    public  long mDirtyFlags = -1L;
    public NoteInputFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 is one past the highest slot, 27 for baseLayout, so the array has room for every
        // mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    public NoteInputFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which is why onFieldChange has nothing
        // to handle. The casts must follow the base class's parameter order exactly, or views land
        // in the wrong fields or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[27]
            , (com.google.android.material.appbar.AppBarLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[15]
            , (android.view.View) bindings[20]
            , (android.widget.HorizontalScrollView) bindings[26]
            , (com.meldatro.apps.clipboard.custom.edittextview.UnderLineEditTextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.meldatro.apps.clipboard.view.ScrollArrowView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.meldatro.apps.clipboard.custom.toolbar.CustomToolbar) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // The twelve views in slots 0 through 11 have no entry in sViewsWithIds, so mapBindings
        // found them by their binding tags; those tags are cleared once the views are held in
        // fields.
        this.appImageView.setTag(null);
        this.appImageViewSecond.setTag(null);
        this.appImageViewThird.setTag(null);
        this.appImageViewFourth.setTag(null);
        this.appImageViewFifth.setTag(null);
        this.appImageViewSixth.setTag(null);
        this.imageButton.setTag(null);
        this.constraintLayout.setTag(null);
        this.scrollArrowView.setTag(null);
        this.appImageViewSeventh.setTag(null);
        this.appImageViewEighth.setTag(null);
        this.appImageViewNinth.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // it.
        setRootTag(root);
        // The second argument is the flag that onClick switches on. It does not follow
        // the field number; for example, mCallback1 carries flag 9.
        mCallback1 = new ClickListener(this, 9);
        mCallback2 = new ClickListener(this, 7);
        mCallback3 = new ClickListener(this, 5);
        mCallback4 = new ClickListener(this, 1);
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 10);
        mCallback7 = new ClickListener(this, 8);
        mCallback8 = new ClickListener(this, 6);
        mCallback9 = new ClickListener(this, 4);
        mCallback10 = new ClickListener(this, 3);
        // Runs after the listeners are built, because the rebind it schedules attaches them. It
        // sets the flags to exactly 0x4.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 2 is the fragment and 6 is the view model. Any other id returns false so the
        // caller can tell it was not handled, and an object of the wrong type for 2 or 6 throws
        // ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setFragment((com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment) variable);
        }
        else if (6 == variableId) {
            setViewModel((app.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. executeBindings reacts only
            // to 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    public void setFragment(com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment Fragment) {
        // The listeners read this field at each click, so a new fragment takes effect on the next
        // click. The 0x1 bit set below does not make executeBindings rewire anything.
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 2 matches the variable id that setVariable uses for the fragment.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setViewModel(app.main.MainViewModel ViewModel) {
        // Only stores the model: it sets no dirty bit, requests no rebind, and neither onClick nor
        // executeBindings reads it.
        this.viewModel = ViewModel;
    }

    @Override
    public final void onClick(int flag, View v) {
        // Flag 1 saves the note and flag 2 starts voice input, while flags 3 through 10 all go to
        // fragment.onClick, which must tell the views apart by v. Each case copies the field to a
        // local before the null check, so a click arriving while no fragment is set is dropped.
        // Example: imageButton holds mCallback4 with flag 1, so tapping it calls saveNote(v).
        switch (flag) {
            case 1:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.saveNote(v);
                }
                break;
            }
            case 2:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.startVoiceInput(v);
                }
                break;
            }
            case 3:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
            case 4:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
            case 5:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
            case 6:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
            case 7:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
            case 8:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
            case 9:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
            case 10:
            {
                com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.onClick(v);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, then works on the copy, so a bit set by
        // another thread during binding is kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // This block runs only when bit 0x4 from invalidateAll is present. Example:
        // appImageViewNinth gets mCallback5, which carries flag 2, so its click reaches
        // startVoiceInput.
        if ((dirtyFlags & 0x4L) != 0) {
            this.appImageView.setOnClickListener(mCallback8);
            this.appImageViewSecond.setOnClickListener(mCallback10);
            this.appImageViewThird.setOnClickListener(mCallback1);
            this.appImageViewFourth.setOnClickListener(mCallback6);
            this.appImageViewFifth.setOnClickListener(mCallback7);
            this.appImageViewSixth.setOnClickListener(mCallback9);
            this.imageButton.setOnClickListener(mCallback4);
            // Hands the scroll arrow and the nested scroll view to the shared helper in the same
            // pass that attaches the listeners.
            common.utils.ViewBindings.bindNestedScrollArrow(this.scrollArrowView, this.nestedScrollView);
            this.appImageViewSeventh.setOnClickListener(mCallback3);
            this.appImageViewEighth.setOnClickListener(mCallback2);
            this.appImageViewNinth.setOnClickListener(mCallback5);
        }
    }

    /**
    * Returns true if one or more fields have been marked as dirty.
    */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as the writers, so a bit set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no local fields; the constructor passed 0
        // for their count.
        return false;
    }
}
