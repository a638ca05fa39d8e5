/*
 * Builds a card row that hosts a FontListView inside the card's container. The font list is
 * created once, when the holder is constructed, rather than on each bind. create inflates the
 * layout through data binding and hands the binding to the constructor, whose init block records
 * the parent, context and adapter before building the font list. bind only refreshes the binding
 * variables with the row's string.
 */
package app.clipboard.group

import adapters.CustomMultiItemAdapter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractCardBinding
import app.fontlist.FontListView
import com.meldatro.apps.clipboard.R
import base.BaseViewHolder
import app.main.MultiTypeListAdapter
import callback.MapCallback

//ViewHolder 구현
class ClipCustomViewHolder(parent: ViewGroup, view: View?, binding: ViewDataBinding) : BaseViewHolder(view), View.OnClickListener {
    private val binding = binding as AbstractCardBinding

    init {
        setParentView(parent)
        setContext(parent.context)
        // The parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter, or one of
        // these casts throws. setParentView has to run first because parentView is read here.
        setAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        initListeners()
        initViews()
        addCustomView()
    }

    private fun initViews() {

    }

    private fun initListeners() {

    }

    override fun bind(item: Any?) {
        bindData(item as String?)
    }

    fun addCustomView(){
        // Clearing the container first keeps a repeated call from stacking a second font list
        // beside the first.
        binding.container.removeAllViews()
        // This requires the context set earlier in init. context!! throws if it is null. The font
        // list shares the view model of the list it sits in.
        val fontListView = FontListView(context!!, (adapter as? MultiTypeListAdapter)?.viewModel)
        fontListView.setDataCallbackEvent(DataCallback())
        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.TOP
        binding.container.addView(fontListView, lp)
        // The card is made visible only once the font list is in place.
        binding.cardView.visibility = View.VISIBLE
    }

    fun bindData(data: String?) {
        // Sets the row's string and this holder as binding variables. executePendingBindings then
        // applies them at once instead of on the next frame.
        binding.setVariable(3, data)
        binding.setVariable(5, this)
        binding.executePendingBindings()
    }

    override fun onClick(v: View) {

    }

    class DataCallback : MapCallback {
        override fun onResult(data: HashMap<*, *>?) {
        }
    }

    companion object {
        fun create(parent: ViewGroup): ClipCustomViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_native_ad, parent, false)
            val view: View = binding.root
            return ClipCustomViewHolder(parent, view, binding)
        }
    }
}
