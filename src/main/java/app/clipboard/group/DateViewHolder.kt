/*
 * Shows a note's creation and update times for a ClipItem, with the view model from create passed
 * into the binding. bindData sets the binding variables and applies them. It then writes both
 * timestamps into the title and subtitle views, formatted with the date format string resource and
 * the locale from LocaleManager.
 */
package app.clipboard.group

import adapters.CustomMultiItemAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemTextBaseBinding
import app.main.MainViewModel
import com.meldatro.apps.clipboard.R
import app.ui.LocaleManager
import base.BaseViewHolder
import common.utils.CommonUtils
import entity.ClipItem

//ViewHolder 구현
class DateViewHolder(parent: ViewGroup, view: View?, binding: ViewDataBinding, private val viewModel: MainViewModel?) : BaseViewHolder(view), View.OnClickListener {
    private val binding = binding as ItemTextBaseBinding
    /**
     * Holds the item from the latest bind and is replaced each time the holder is recycled.
     */
    private var item: ClipItem? = null

    init {
        setParentView(parent)
        setContext(parent.context)
        setAdapter((parentView as RecyclerView).adapter as CustomMultiItemAdapter)
        initListeners()
        initViews()
    }

    /**
     * View 초기화를 위한 함수
     */
    private fun initViews() {

    }

    /**
     * 클릭 리스너들을 설정하는 함수
     */
    private fun initListeners() {

    }

    override fun bind(item: Any?) {
        bindData(item as ClipItem?)
    }

    /**
     * 데이터를 뷰에 바인딩하는 함수
     * @param data 바인딩할 데이터
     */
    fun bindData(data: ClipItem?) {
        this.item = data
        binding.setVariable(6, viewModel)
        binding.setVariable(3, data)
        binding.setVariable(5, this)
        binding.executePendingBindings()
        // These texts are set after executePendingBindings, so they overwrite anything the
        // layout's bindings put in the same views. A null item or date passes a null time to
        // formatTimestamp, and a null context passes a null format.
        binding.titleText.text = CommonUtils.formatTimestamp(data?.createAt?.time, context?.getString(R.string.dateFormat), LocaleManager.getLocale())
        binding.subtitleText.text = CommonUtils.formatTimestamp(data?.updateAt?.time, context?.getString(R.string.dateFormat), LocaleManager.getLocale())
    }

    override fun onClick(v: View) {

    }

    companion object {
        /**
         * The view model comes from the caller, not from the adapter, and may be null. It is kept
         * for every later bind.
         */
        fun create(parent: ViewGroup, viewModel: MainViewModel?): DateViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_note_time_viewer, parent, false)
            val view: View = binding.root
            return DateViewHolder(parent, view, binding, viewModel)
        }
    }
}
