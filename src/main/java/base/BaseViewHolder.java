/*
 * A row holder carrying three settable references for subclasses: its parent list, its context and
 * its adapter. The constructor sets none of them, so each stays null until its setter runs.
 */
package base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.CustomMultiItemAdapter;

/**
 * Base of the app's list rows: keeps the list the row sits in, its context and its adapter, and
 * binds one item at a time.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private ViewGroup parentView;
    private Context context;
    private CustomMultiItemAdapter adapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public CustomMultiItemAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CustomMultiItemAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Empty by default. CustomMultiItemAdapter calls it with the item's data on every bind, so a
     * row that does not override it shows its layout as inflated.
     */
    public void bind(Object item) {
    }
}
