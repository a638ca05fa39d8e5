/*
 * Shows rows of up to five known view types in a RecyclerView and applies swipe and drag gestures
 * to its own item list. Clips, note groups, dates and fonts get holders bound to the shared
 * MainViewModel; custom clips and unknown types are built without it. For each swipe or move the
 * optional ItemTouchCallback is told first, then the list is changed and the RecyclerView
 * notified, so the callback sees the list before the change. Selection changes are logged and
 * forwarded only.
 */
package app.main;

import adapters.CustomMultiItemAdapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import base.BaseViewHolder;

import com.bumptech.glide.RequestManager;

import app.clipboard.group.ClipCustomViewHolder;
import app.clipboard.group.ClipItemViewHolder;
import app.clipboard.group.DateViewHolder;
import app.clipboard.group.FontViewHolder;
import app.clipboard.group.NoteGroupViewHolder;

import java.util.Collections;

import listener.ItemTouchCallback;

import logging.AppLogger;

public final class MultiTypeListAdapter extends CustomMultiItemAdapter {

    public static final Companion Companion = new Companion();
    public MainViewModel viewModel;
    public ItemTouchCallback callback;

    public MultiTypeListAdapter(MainViewModel viewModel, RequestManager glideRequests) {
        this.setGlideRequests(glideRequests);
        this.viewModel = viewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routes creation through createItemViewHolder so the view-type switch below applies here
        // too.
        return createItemViewHolder(parent, viewType);
    }


    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The view types must match those set by MainViewModel's builders, e.g. buildFontItems
        // emits 1 for mode 0 and 0 for mode 1, which lands on note-group or clip holders.
        switch (viewType) {
            case 0:
                return ClipItemViewHolder.Companion.create(parent, viewModel);
            case 1:
                return NoteGroupViewHolder.Companion.create(parent, viewModel);
            case 2:
                return DateViewHolder.Companion.create(parent, viewModel);
            case 3:
                return FontViewHolder.Companion.create(parent, viewModel);
            case 4:
                // The only known type whose holder is built without the view model.
                return ClipCustomViewHolder.Companion.create(parent);
            default:
                // Any other view type is left to CustomMultiItemAdapter.
                return super.createItemViewHolder(parent, viewType);
        }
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
            // Moving down, e.g. fromPos 0 to toPos 3 swaps (0,1), (1,2), (2,3), leaving the
            // dragged item at 3 and shifting the items between up by one.
            if (fromPos < toPos) {
                for(i = fromPos; i < toPos; ++i) {
                    Collections.swap(this.getItems(), i, i + 1);
                }
            } else {
                // Moving up, e.g. fromPos 5 to toPos 2 gives lastIndex 3 and swaps (5,4), (4,3),
                // (3,2); when fromPos equals toPos no swap runs.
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

            // Fired after the list is reordered, so the RecyclerView animates from the old
            // position to the new one against the updated data.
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
