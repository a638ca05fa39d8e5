/*
 * Maps each picture list's view type to the holder that draws its row, and keeps the Glide
 * RequestManager it is built with on the base adapter for getRequestManager. Types 0 to 5 are the
 * constants below; -1 and every other value go to the base adapter, which builds only the empty
 * row and rejects the rest.
 */
package adapters

import android.view.ViewGroup
import app.clipboard.group.ClipFileViewHolder
import app.clipboard.group.ClipImageViewHolder
import app.clipboard.group.ClipMultiImageViewHolder
import app.clipboard.group.ClipTextViewHolder
import app.clipboard.group.ListItemHolder
import app.clipboard.group.NoteHolder
import base.BaseViewHolder
import com.bumptech.glide.RequestManager

/**
 * The picture lists: a note's grid in the viewer (0), the editor's strip (1), the photo screen
 * (2), gallery rows (3 full, 4 grid) and the "more" row (5); the base adapter makes the empty row.
 */
class GroupAdapter(requestManager: RequestManager) : CustomMultiItemAdapter() {

    init {
        // Set in init, so the request manager is in place before any row is created.
        setGlideRequests(requestManager)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        TYPE_NOTE_IMAGE -> ClipMultiImageViewHolder.create(parent)
        TYPE_EDIT_IMAGE -> ClipImageViewHolder.create(parent)
        TYPE_FULL_IMAGE -> ClipFileViewHolder.create(parent)
        TYPE_GALLERY_FULL -> ListItemHolder.create(parent)
        TYPE_GALLERY_GRID -> NoteHolder.create(parent)
        TYPE_MORE -> ClipTextViewHolder.create(parent)
        else -> super.createItemViewHolder(parent, viewType)
    }

    companion object {
        const val TYPE_NOTE_IMAGE = 0
        const val TYPE_EDIT_IMAGE = 1
        const val TYPE_FULL_IMAGE = 2
        const val TYPE_GALLERY_FULL = 3
        const val TYPE_GALLERY_GRID = 4
        const val TYPE_MORE = 5
    }
}
