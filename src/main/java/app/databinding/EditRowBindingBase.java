/*
 * Holds the edit row's input, row and action button as final fields, plus the current
 * EditRowHandler that the subclass stores and reads.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

import app.fontlist.EditRowHandler;

public abstract class EditRowBindingBase extends ViewDataBinding {

    /**
     * Null until setItem() runs; click forwarding skips a null handler.
     */
    public EditRowHandler mItem;

    public final TextInputEditText input;
    public final LinearLayout row;
    public final AppCompatImageButton actionButton;

    public EditRowBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextInputEditText input, LinearLayout row, AppCompatImageButton actionButton) {

        super(bindingComponent, root, localFieldCount);

        this.input = input;
        this.row = row;
        this.actionButton = actionButton;

    }

}
