/*
 * Shows an image row for a GroupItem2 and opens a viewer over all image rows when the card is
 * tapped. On a card tap, onClick gathers the data of every adapter row whose itemType is 0. If
 * MainActivity's current fragment is a NoteViewerFragment, it then navigates to the scroll viewer
 * with that list and this item's index in it. A delete tap goes to the adapter's onItemEvent with
 * 0, and a long press on an item of type 1 reaches the adapter's selection listener. bindData
 * keeps the item for both of these lookups.
 */
package app.clipboard.group

import adapters.CustomMultiItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding
import com.meldatro.apps.clipboard.R
import app.ui.LocaleManager
import base.BaseViewHolder
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.note.NoteViewerFragment
import constants.BundleKeys
import model.GroupItem2

//ViewHolder 구현
class ClipMultiImageViewHolder(parent: ViewGroup, view: View?, binding: ViewDataBinding) : BaseViewHolder(view), View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    private val binding = binding as CardItemBinding
    private var item: GroupItem2? = null

    init {
        setParentView(parent)
        setContext(parent.context)
        // The parent must be a RecyclerView with a CustomMultiItemAdapter, or the casts throw.
        setAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        initViews()
        initListeners()
    }

    private fun initListeners() {
        binding.cardView.setOnLongClickListener(this)
        binding.cardView.setOnTouchListener(this)
    }

    private fun initViews() {

    }

    override fun bind(item: Any?) {
        bindData(item as GroupItem2?)
    }

    fun bindData(data: GroupItem2?) {
        this.item = data
        binding.setVariable(3, data)
        binding.setVariable(5, this)
        // Runs before the visibility copy below, so the button visibility read there is the one
        // set for the new item.
        binding.executePendingBindings()
        // The delete word and its band, in the box around the button, show with it.
        (binding.buttonDelete.parent as View).visibility = binding.buttonDelete.visibility
    }

    override fun onClick(v: View) {
        if(v == binding.cardView){
            val list = ArrayList<GroupItem2>()
            val items = adapter?.items
            // items!! throws if the adapter or its list is null. The data of each itemType 0 row
            // must be a GroupItem2, or the cast throws.
            for(i in items!!.indices){
                if(items[i].itemType == 0){
                    list.add(items[i].data as GroupItem2)
                }
            }
            val activity = LocaleManager.getActivity()
            if(activity is MainActivity && activity.currentFragment is NoteViewerFragment) {
                val arg = Bundle()
                // Example: if the adapter rows have itemType 1, 0, 1, 0 and this holder shows the
                // last of them, the list holds two images and the index is 1. indexOf gives -1
                // when the item is not in the list.
                arg.putParcelableArrayList(BundleKeys.imageListKey, list)
                // The position in the image list, which leaves out the rows that are not images.
                arg.putInt(BundleKeys.positionKey, list.indexOf(item))
                Navigation.findNavController(v).navigate(R.id.action_viewer_note_scroll, arg)
                // When the activity or fragment check fails, the card tap does nothing.
                return
            }
        }else if(v == binding.buttonDelete) {
            adapter?.onItemEvent(this, 0)
        }
    }

    override fun onLongClick(v: View): Boolean {
        if(v === binding.cardView){
            if(item?.type == 1) {
                adapter?.selectionListener?.onItemLongClick(this)
            }
        }
        // Returning false leaves the long press unconsumed.
        return false
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if(v === binding.cardView && event.actionMasked != MotionEvent.ACTION_DOWN){
            event.actionMasked
        }
        // Returning false lets touches still reach the card's own click and long-click handling.
        return false
    }

    companion object {
        fun create(parent: ViewGroup): ClipMultiImageViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_multi_image, parent, false)
            val view: View = binding.root
            return ClipMultiImageViewHolder(parent, view, binding)
        }
    }

}
