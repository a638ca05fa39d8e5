/*
 * Keeps an ordered list of MultiItem rows, each pairing a data object with a view type.
 * getItemViewType reads the type at a position, onCreateViewHolder passes that type to
 * createItemViewHolder, and onBindViewHolder hands the item's data to the holder's bind.
 * Subclasses override createItemViewHolder for their own types and fall back to this one, which
 * builds only the EMPTY_VIEW_TYPE row. Callers edit the list from getItems directly and then send
 * the matching notify call themselves, as onItemEvent does when it removes a row.
 */
package adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import app.clipboard.group.ClipItemHolder;
import base.BaseViewHolder;
import listener.DragListener;

/**
 * List adapter over items that each carry their data and view type; subclasses create the row of
 * each type, rows bind the item's data. Swipes and drags reach it through touch.NoteTouchCallback.
 */
public abstract class CustomMultiItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The type of the empty-state row that a KRecyclerView shows when there is nothing to list. */
    public static final int EMPTY_VIEW_TYPE = -1;
    /**
     * The live backing list: getItems and getCurrentList both return this same instance, so every
     * edit a caller makes must be followed by a notify call, or the list view falls out of step
     * with it.
     */
    private final List<MultiItem> items = new ArrayList<>();
    private RequestManager requestManager;
    private SelectionListener selectionListener;
    private DragListener dragListener;
    private boolean loaded;
    private boolean hasData;

    /** One row: its data and its view type. */
    public static final class MultiItem {
        public final Object data;
        public final int itemType;

        public MultiItem(Object data, int itemType) {
            this.data = data;
            this.itemType = itemType;
        }

        public Object getData() {
            return data;
        }

        public int getItemType() {
            return itemType;
        }
    }

    public static final class Items {
        public static final ItemFactory factory = new ItemFactory();

        public static final class ItemFactory {
            public MultiItem create(Object data, int itemType) {
                return new MultiItem(data, itemType);
            }
        }
    }

    /** Told when a row is long-pressed to start selecting. */
    public interface SelectionListener {
        void onItemLongClick(BaseViewHolder holder);
    }

    public void setGlideRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public List<MultiItem> getItems() {
        return items;
    }

    public List<MultiItem> getCurrentList() {
        return items;
    }

    public SelectionListener getSelectionListener() {
        return selectionListener;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean getHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    /** Redraws every row from the current items. */
    public void reset() {
        // notifyDataSetChanged rebinds every visible row and skips item animations, so it suits
        // changes that were not reported item by item.
        notifyDataSetChanged();
    }

    /** A row's event: 0 removes the row's item from the list. */
    public void onItemEvent(BaseViewHolder holder, int event) {
        // The binding position is NO_POSITION while the row is being removed or is not yet laid
        // out. The bounds check also skips a stale position past the end, e.g. 5 after the list
        // shrank to 5 items.
        int position = holder.getBindingAdapterPosition();
        if (event == 0 && position != RecyclerView.NO_POSITION && position < items.size()) {
            // The item leaves the list before notifyItemRemoved, so getItemCount already reports
            // the new size when the list view asks for it.
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** Subclasses create their own rows and hand other types here: the empty-state row. */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == EMPTY_VIEW_TYPE) {
            return ClipItemHolder.Companion.create(parent);
        }
        // A type that neither a subclass nor this class knows fails here, when its row is created
        // rather than when it is bound.
        throw new IllegalArgumentException("No row for view type " + viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Every holder this adapter creates must extend BaseViewHolder, or the cast in the body throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(items.get(position).data);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).itemType;
    }

    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * Answers false, so without an override no row is moved by a drag.
     */
    public boolean onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
    }
}
