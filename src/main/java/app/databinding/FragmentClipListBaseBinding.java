/*
 * Only stores references: the class has no dirty flags, listeners or binding logic, so every view
 * update has to come from a subclass's executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.clipboard.group.NoteGroupViewHolder;
import app.main.MainViewModel;
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.textview.UnderLineTextView;
import entity.ClipItem;

/**
 * Abstract base for the clip list screen. It holds the header, card, image, content, empty text,
 * underline text, list and footer views, each set once in the constructor. item, callback and
 * viewModel are left for subclasses to set.
 */
public abstract class FragmentClipListBaseBinding extends ViewDataBinding {

    public final android.widget.LinearLayout contentLayout;

    /**
     * Mutable, unlike the views, and null until assigned.
     */
    public MainViewModel viewModel;

    public final android.widget.LinearLayout headerLayout;

    public final androidx.cardview.widget.CardView cardView;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public ClipItem item;

    public NoteGroupViewHolder callback;

    public final android.widget.TextView emptyText;

    public final android.widget.LinearLayout footerLayout;

    public final KRecyclerView recyclerView;

    public final UnderLineTextView noteContentTv;

    /**
     * Arguments are stored by name, so a subclass must pass each view in this parameter order;
     * headerLayout, contentLayout and footerLayout share one type, so swapping them would still
     * compile.
     */
    public FragmentClipListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout headerLayout
        , androidx.cardview.widget.CardView cardView
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView emptyText
        , UnderLineTextView noteContentTv
        , KRecyclerView recyclerView
        , android.widget.LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.noteContentTv = noteContentTv;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }

}
