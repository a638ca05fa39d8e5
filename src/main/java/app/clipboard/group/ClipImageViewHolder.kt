/*
 * Shows an editable image row for a GroupItem2 and routes its clicks. bindData keeps the item so
 * that onLongClick can check its type. onClick forwards a card tap to a NoteInputFragment, when
 * that is the current fragment of MainActivity, and sends a delete tap to the adapter's
 * onItemEvent with 0. initListeners registers only the card's long-click listener.
 */
package app.clipboard.group

import adapters.CustomMultiItemAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardSelectBinding
import com.meldatro.apps.clipboard.R
import app.ui.LocaleManager
import base.BaseViewHolder
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.note.NoteInputFragment
import model.GroupItem2

//ViewHolder 구현
class ClipImageViewHolder(parent: ViewGroup, view: View?, binding: ViewDataBinding) : BaseViewHolder(view), View.OnClickListener, View.OnLongClickListener {
    private val binding = binding as CardSelectBinding
    /**
     * Holds the last item passed to bindData and is replaced on each bind as the holder is
     * recycled. onLongClick reads it.
     */
    private var item: GroupItem2? = null

    init {
        setParentView(parent)
        setContext(parent.context)
        setAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        initListeners()
        initViews()
    }

    private fun initViews() {

    }

    private fun initListeners() {
        binding.cardView.setOnLongClickListener(this)
    }

    override fun bind(item: Any?) {
        bindData(item as GroupItem2?)
    }

    fun bindData(data: GroupItem2?) {
        this.item = data
        binding.setVariable(3, data)
        binding.setVariable(5, this)
        binding.executePendingBindings()
    }

    override fun onClick(v: View) {
        if(v == binding.cardView) {
            val activity = LocaleManager.getActivity()
            if(activity is MainActivity) {
                val fragment = activity.currentFragment
                if (fragment is NoteInputFragment) {
                    // bindingAdapterPosition is this row's position in its adapter. It is
                    // RecyclerView.NO_POSITION when the row is no longer bound to an item.
                    fragment.onImageItemClick(bindingAdapterPosition)
                    return
                }
            }
        }else if(v == binding.buttonDelete) {
            // If getAdapter() returns null, the delete tap is ignored.
            getAdapter()?.onItemEvent(this, 0)
        }
    }

    override fun onLongClick(view: View?): Boolean {
        if(view == binding.cardView) {
            // Only items of type 1 start a selection. Other types, and a null item, fall through
            // without effect.
            if(item?.type == 1) {
                getAdapter()?.selectionListener?.onItemLongClick(this)
            }
        }
        // Returning false leaves the long press unconsumed, even after a selection has been
        // started.
        return false
    }

    companion object {
        fun create(parent: ViewGroup): ClipImageViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_multi_image_edit, parent, false)
            val view: View = binding.root
            return ClipImageViewHolder(parent, view, binding)
        }
    }
}
