/*
 * Wraps a row inflated from the viewholder_empty layout so a RecyclerView adapter can show a
 * GroupItem in it. create() inflates the layout unattached and passes both root and binding to the
 * constructor. The init block records the parent, its context and, when the RecyclerView's adapter
 * is a CustomMultiItemAdapter, that adapter. bind() casts the adapter's item and pushes it into
 * the binding.
 */
package app.clipboard.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import base.BaseViewHolder
import app.databinding.StatsBindingBase
import model.GroupItem
import com.meldatro.apps.clipboard.R
import adapters.CustomMultiItemAdapter

class ClipItemHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding
) : BaseViewHolder(view), View.OnClickListener {

    /**
     * Throws ClassCastException unless the binding came from the viewholder_empty layout, as create()
     * inflates it.
     */
    private val binding: StatsBindingBase = binding as StatsBindingBase

    init {
        setParentView(parent)
        context = parent.context
        // parentView must be a RecyclerView or this cast throws; only a CustomMultiItemAdapter is
        // stored, and any other adapter type leaves the adapter field unassigned here.
        if ((parentView as RecyclerView).adapter is CustomMultiItemAdapter) {
            adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        } else {
            (parentView as RecyclerView).adapter
        }
        initViews()
        initListeners()
    }

    fun initListeners() {

    }

    fun initViews() {

    }

    override fun bind(item: Any?) {
        bindData(item as GroupItem?)
    }

    fun bindData(item: GroupItem?) {
        binding.setVariable(3, item)
        // Applies the new variable now rather than on the next frame, so a recycled row is
        // measured with the current item.
        binding.executePendingBindings()
    }

    override fun onClick(v: View) {
    }

    companion object {
        fun create(parent: ViewGroup): ClipItemHolder {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_empty,
                parent,
                false
            )
            val view = binding.root
            return ClipItemHolder(parent, view, binding)
        }
    }
}
