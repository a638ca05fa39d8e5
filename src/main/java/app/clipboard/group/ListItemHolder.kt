/*
 * Holds one row inflated from viewholder_gallery_photo_full and binds a GroupItem2 to it. create()
 * inflates the layout without attaching it. The constructor then casts the binding and takes
 * context and the CustomMultiItemAdapter from the parent RecyclerView. bindData sets the item and
 * the holder itself as binding variables and applies them at once.
 */
package app.clipboard.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.databinding.ImageViewBindingBase
import model.GroupItem2
import com.meldatro.apps.clipboard.R
import adapters.CustomMultiItemAdapter

class ListItemHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding
) : BaseViewHolder(view), View.OnClickListener {

    private val binding: ImageViewBindingBase = binding as ImageViewBindingBase

    init {
        setParentView(parent)
        context = parent.context
        // Throws ClassCastException when the parent is not a RecyclerView or its adapter is not a
        // CustomMultiItemAdapter.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        initViews()
        initListeners()
    }

    private fun initListeners() {

    }

    private fun initViews() {

    }

    override fun bind(item: Any?) {
        // A null item is bound as-is; any non-GroupItem2 throws ClassCastException.
        bindData(item as GroupItem2?)
    }

    fun bindData(item: GroupItem2?) {
        binding.setVariable(3, item)
        binding.setVariable(5, this)
        binding.executePendingBindings()
    }

    override fun onClick(v: View) {
    }

    companion object {
        fun create(parent: ViewGroup): ListItemHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_gallery_photo_full,
                parent,
                false
            )
            val view = binding.root
            return ListItemHolder(parent, view, binding)
        }
    }
}
