/*
 * Shows one FontData row and lets the user pick it as the font through the view model. bindData
 * keeps the font and sets the view model, the font and this holder as binding variables. It also
 * marks the root layout as selected when the font's select field is 1. onFontSelected passes the
 * kept font to the view model's setFont.
 */
package app.clipboard.group

import adapters.CustomMultiItemAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFontBaseBinding
import app.main.MainViewModel
import com.meldatro.apps.clipboard.R
import base.BaseViewHolder
import com.meldatro.apps.clipboard.data.FontData

//ViewHolder 구현
class FontViewHolder(parent: ViewGroup, view: View?, binding: ViewDataBinding, private val viewModel: MainViewModel?) : BaseViewHolder(view), View.OnClickListener {
    private val binding = binding as ItemFontBaseBinding
    /**
     * Holds the font from the latest bind. onFontSelected reads it, so the choice matches the row
     * currently bound.
     */
    private var font: FontData? = null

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
        bindData(item as FontData?)
    }

    /**
     * 데이터를 뷰에 바인딩하는 함수
     * @param data 바인딩할 데이터
     */
    fun bindData(data: FontData?) {
        this.font = data
        binding.setVariable(6, viewModel)
        binding.setVariable(3, data)
        binding.setVariable(5, this)
        binding.executePendingBindings()

        // Only select == 1 marks the row. A null font, 0 or any other value leaves it unselected;
        // for example, select 2 clears isSelected, which a recycled row needs.
        val isSelect = data != null && data.select == 1
        binding.rootLayout.isSelected = isSelect
    }

    /**
     * 글씨체 선택 버튼 클릭 시 호출되는 함수
     *
     * @param view 클릭된 뷰
     */
    fun onFontSelected(view: View) {
        if (viewModel != null) {
            // font!! throws if no font, or a null one, has been bound yet. With a null view model,
            // the tap does nothing.
            viewModel.setFont(font!!)
        }
    }

    override fun onClick(v: View) {

    }

    companion object {
        fun create(parent: ViewGroup, viewModel: MainViewModel?): FontViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_note_font, parent, false)
            val view: View = binding.root
            return FontViewHolder(parent, view, binding, viewModel)
        }
    }
}
