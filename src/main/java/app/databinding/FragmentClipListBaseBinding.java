package app.databinding;

import android.view.View;

import app.clipboard.group.NoteGroupViewHolder;
import app.main.MainViewModel;
import com.meldatro.apps.clipboard.custom.recyclerview.KRecyclerView;
import com.meldatro.apps.clipboard.custom.textview.UnderLineTextView;
import model.ClipItem;

/**
 * Abstract base for the clip list screen. It holds the header, card, image, content, empty text,
 * underline text, list and footer views, each set once in the constructor. mModel, mListener and
 * mPresenter are left for subclasses to set.
 */
public abstract class FragmentClipListBaseBinding extends c0.m_2 {

    public final android.widget.LinearLayout contentLayout;

    public MainViewModel mPresenter;

    public final android.widget.LinearLayout headerLayout;

    public final androidx.cardview.widget.CardView cardView;

    public final androidx.appcompat.widget.AppCompatImageView imageView;

    public ClipItem mModel;

    public NoteGroupViewHolder mListener;

    public final android.widget.TextView emptyText;

    public final android.widget.LinearLayout footerLayout;

    public final KRecyclerView recyclerView;

    public final UnderLineTextView underlineText;

    /**
     * Subclasses must pass the views in this parameter order. The three LinearLayout parameters
     * can be swapped without any compile error.
     */
    public FragmentClipListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout headerLayout
        , androidx.cardview.widget.CardView cardView
        , androidx.appcompat.widget.AppCompatImageView imageView
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView emptyText
        , UnderLineTextView underlineText
        , KRecyclerView recyclerView
        , android.widget.LinearLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.underlineText = underlineText;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
    }

}
