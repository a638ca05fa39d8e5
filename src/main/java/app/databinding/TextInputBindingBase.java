/*
 * Holds the icon, edit text and input layout of the text input row, and the ClearHandler to which
 * the subclass forwards icon taps.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.fontlist.ClearHandler;

public abstract class TextInputBindingBase extends ViewDataBinding {

    public ClearHandler mItem;

    public final AppCompatImageView icon;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;

    /**
     * The root layout is not a parameter; the subclass keeps it itself.
     */
    public TextInputBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView icon, TextInputEditText editText, TextInputLayout inputLayout) {

        super(bindingComponent, root, localFieldCount);

        this.icon = icon;
        this.editText = editText;
        this.inputLayout = inputLayout;

    }

}
