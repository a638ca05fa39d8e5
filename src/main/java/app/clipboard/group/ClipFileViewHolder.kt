/*
 * Shows one GroupItem2 row through data binding. create inflates the layout and hands the binding
 * to the constructor, whose init block records the parent, context and adapter. bind casts the
 * row's data and pushes it, with this holder, into the binding.
 */
package app.clipboard.group

import adapters.CustomMultiItemAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractGestureBinding
import com.meldatro.apps.clipboard.R
import base.BaseViewHolder
import model.GroupItem2

//ViewHolder 구현
class ClipFileViewHolder(parent: ViewGroup, view: View?, binding: ViewDataBinding) : BaseViewHolder(view), View.OnClickListener {
    private val binding = binding as AbstractGestureBinding

    init {
        setParentView(parent)
        setContext(parent.context)
        // Needs the parent to be a RecyclerView with a CustomMultiItemAdapter, or the casts throw.
        // parentView must be set before this line.
        setAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        initListeners()
        initViews()
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    override fun bind(item: Any?) {
        // Data that is neither a GroupItem2 nor null makes this cast throw.
        bindData(item as GroupItem2?)
    }

    fun bindData(data: GroupItem2?) {
        binding.setVariable(3, data)
        binding.setVariable(5, this)
        // Applies the pending variables now, so a recycled row shows its new item before it is
        // drawn.
        binding.executePendingBindings()
    }

    override fun onClick(v: View) {

    }

    companion object {
        fun create(parent: ViewGroup): ClipFileViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_multi_image_full, parent, false)
            val view: View = binding.root
            return ClipFileViewHolder(parent, view, binding)
        }
    }
}
