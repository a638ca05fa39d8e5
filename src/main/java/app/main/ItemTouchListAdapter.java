/*
 * Shows rows in a RecyclerView, building view type 0 as a group holder and leaving other types to
 * the base adapter, and applies swipe and drag gestures to its own item list. On a swipe or move
 * it first forwards the event to an optional ItemTouchCallback, then changes the list and notifies
 * the RecyclerView, so the callback still sees the list as it was before the change. Selection
 * changes are only logged and forwarded.
 */
package app.main;

import adapters.CustomMultiItemAdapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewHolder;

import com.bumptech.glide.RequestManager;

import app.clipboard.group.GroupHolder;

import java.util.Collections;

import listener.ItemTouchCallback;

import logging.AppLogger;

public final class ItemTouchListAdapter extends CustomMultiItemAdapter {

    public static final Companion Companion = new Companion();
    /**
     * Handed to every group holder this adapter creates.
     */
    public MainViewModel viewModel;

    /**
     * Optional; while null, gestures still change the list and only the forwarding is skipped.
     */
    public ItemTouchCallback callback;

    public ItemTouchListAdapter(MainViewModel viewModel, RequestManager glideRequests) {
        this.setGlideRequests(glideRequests);
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes creation through createItemViewHolder so the view-type dispatch below applies
        // here too.
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return GroupHolder.Companion.create(parent, viewModel);
        }

        return super.createItemViewHolder(parent, viewType);
    }

    public final void setCallback(ItemTouchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        AppLogger.log("onItemSwiped");
        int position = viewHolder.getBindingAdapterPosition();

        // -1 means the holder no longer has an adapter position
        if (position != -1) {
            ItemTouchCallback callback = this.callback;
            if (callback != null) {
                callback.onSwiped(viewHolder, direction);
            }

            // Removal and notifyItemRemoved happen only after the callback has returned.
            this.getItems().remove(position);
            this.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onMoved(RecyclerView recyclerView,
                    RecyclerView.ViewHolder viewHolder,
                    RecyclerView.ViewHolder target) {
        AppLogger.log("onItemMoved");
        int fromPos = viewHolder.getBindingAdapterPosition();
        int toPos = target.getBindingAdapterPosition();

        if (fromPos != -1 && toPos != -1) {
            ItemTouchCallback callback = this.callback;
            if (callback != null) {
                callback.onMoved(recyclerView, viewHolder, target);
            }

            // Bubble the moved item step by step towards its new position
            int i;
            int lastIndex;
            // Moving down, e.g. fromPos 1 to toPos 4 swaps (1,2), (2,3), (3,4), leaving the
            // dragged item at 4 and shifting items 2 to 4 up by one.
            if (fromPos < toPos) {
                for(i = fromPos; i < toPos; ++i) {
                    Collections.swap(this.getItems(), i, i + 1);
                }
            } else {
                // Moving up, e.g. fromPos 4 to toPos 1 gives lastIndex 2 and swaps (4,3), (3,2),
                // (2,1); when fromPos equals toPos, lastIndex exceeds fromPos and nothing is
                // swapped.
                lastIndex = toPos + 1;
                if (lastIndex <= fromPos) {
                    for(i = fromPos; ; --i) {
                        Collections.swap(this.getItems(), i, i - 1);
                        if (i == lastIndex) {
                            break;
                        }
                    }
                }
            }

            this.notifyItemMoved(fromPos, toPos);
        }

        // Returns false in every case, including after the list has been reordered.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        AppLogger.log("onSelectedChanged");
        ItemTouchCallback callback = this.callback;
        if (callback != null) {
            callback.onSelectedChanged(viewHolder, actionState);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
