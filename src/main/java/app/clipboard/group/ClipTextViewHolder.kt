/*
 * Shows a GroupItem row through data binding. Unlike the other holders here, its init block
 * accepts a RecyclerView whose adapter is not a CustomMultiItemAdapter, and in that case it sets
 * no adapter. bind casts the row's data and passes it to bindData. bindData sets the data and this
 * holder as binding variables and applies them at once.
 */
package app.clipboard.group

import adapters.CustomMultiItemAdapter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProgressButtonBinding
import com.meldatro.apps.clipboard.R
import base.BaseViewHolder
import checks.EmptyCheck
import logging.AppLogger
import model.GroupItem

//ViewHolder 구현
class ClipTextViewHolder(parent: ViewGroup, view: View?, binding: ViewDataBinding) : BaseViewHolder(view), View.OnClickListener {
    private val binding: ProgressButtonBinding = binding as ProgressButtonBinding

    init {
        setParentView(parent)
        setContext(parent.context)
        // The type check avoids the cast exception that the sibling holders would throw. For any
        // other adapter type, setAdapter is never called.
        if ((parentView as RecyclerView).adapter is CustomMultiItemAdapter) {
            setAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        } else {
            (parentView as RecyclerView).adapter
        }
        initListeners()
        initViews()
    }

    /**
     * View 초기화를 위한 함수
     */
    private fun initViews() {}

    /**
     * 클릭 리스너들을 설정하는 함수
     */
    private fun initListeners() {}

    override fun bind(item: Any?) {
        EmptyCheck.isEmpty(item)
        // Data that is neither a GroupItem nor null makes this cast throw.
        bindData(item as GroupItem?)
    }

    /**
     * 데이터를 뷰에 바인딩하는 함수
     * @param data 바인딩할 데이터
     */
    fun bindData(data: GroupItem?) {
        binding.setVariable(3, data)
        binding.setVariable(5, this)
        // Applies the variables immediately, so a recycled row shows its new item before it is
        // drawn.
        binding.executePendingBindings()
        val htmlText: String? = null
        AppLogger.log(htmlText)
        if (!TextUtils.isEmpty(htmlText)) {
            htmlText == "0"
        }
    }

    override fun onClick(v: View) {}

    /**
     * 아이템 클릭 이벤트를 처리하는 함수
     * @param v 클릭된 뷰
     */
    fun onItemClick(v: View) {
    }

    companion object {
        fun create(parent: ViewGroup): ClipTextViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_more, parent, false)
            val view: View = binding.root
            return ClipTextViewHolder(parent, view, binding)
        }
    }
}
