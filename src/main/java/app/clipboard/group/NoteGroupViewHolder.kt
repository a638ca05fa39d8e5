package app.clipboard.group

import adapters.GroupAdapter
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.clipboard.R
import app.databinding.FragmentClipListBaseBinding
import base.BaseViewHolder
import checks.EmptyCheck
import adapters.CustomMultiItemAdapter
import app.main.MainViewModel
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import common.utils.CommonUtils
import common.utils.ViewBindings
import model.GroupItem2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import entity.ClipItem
import model.ClipRecord

class NoteGroupViewHolder(
    parent: ViewGroup,
    view: View?,
    binding: ViewDataBinding, listener: MainViewModel?
) :
    BaseViewHolder(view), View.OnClickListener {

    /** DataBinding 인스턴스로 레이아웃 뷰를 관리 */
    val binding: FragmentClipListBaseBinding = binding as FragmentClipListBaseBinding

    /** 그룹 어댑터를 지연 초기화 */
    val groupAdapter by lazy { createAdapter() }


    ///// 현재 바인딩된 데이터 아이템
    @JvmField
    var item: ClipItem? = null

    /** 1칸 스팬 전략 (그룹 리스트용) */
    class SingleSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int = 1
    }


    /** 태그 표시용 아이템 목록 */
    private val displayItems = ArrayList<GroupItem2>()


    private var listener: MainViewModel?

    init {
        setParentView(parent)
        setContext(parent.context)

        this.listener = listener

        // The parent must be a RecyclerView whose adapter is a CustomMultiItemAdapter. This must
        // run before initViews(), because the lazy groupAdapter reads adapter's requestManager
        // with !!.
        adapter = (parentView as RecyclerView).adapter as CustomMultiItemAdapter
        initViews()                        // RecyclerView 설정
        onInitComplete()
    }


    private fun onInitComplete() {}


    /** 뷰 초기화: RecyclerView 어댑터/레이아웃 매니저 설정 */
    private fun initViews() {
        setupRecycler()
    }

    /** RecyclerView 기본 설정 (3열 → 그룹 1칸 스팬) */
    fun setupRecycler() {
        with(binding.recyclerView) {
            // 중첩 리스트 어댑터 연결
            adapter = this@NoteGroupViewHolder.groupAdapter

            // 그리드 매니저: 그룹은 항상 1칸 스팬
            layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            (layoutManager as GridLayoutManager).spanSizeLookup = SingleSpanLookup()
        }
    }

    /** 어댑터 생성: 상위 어댑터의 Glide RequestManager 사용 */
    private fun createAdapter(): GroupAdapter = GroupAdapter(
        adapter?.requestManager!!
    )

    // ----------------------------
    // 바인딩
    // ----------------------------
    override fun bind(data: Any?) {
        val item = data as ClipItem?
        bindItem(item)
    }

    /** 데이터 바인딩: 아이템 적용 */
    fun bindItem(note: ClipItem?) {
        item =  note

        // 데이터 바인딩 변수 id: 6 = listener, 3 = item, 5 = viewHolder
        binding?.setVariable(6, listener)
        binding?.setVariable(3, this.item)
        binding?.setVariable(5, this)

        // Runs the pending bindings now, so their view updates land before the explicit styling
        // below instead of on a later frame.
        binding?.executePendingBindings()


        // Null colours fall back to the theme resources. context is set in init.
        var clipTextColor: Int = note?.fontColor ?: ContextCompat.getColor(context!!, R.color.text_color)
        var clipBgColor: Int = note?.bgColor ?: ContextCompat.getColor(context!!, R.color.background_color)
        var clipUnderlineColor: Int = note?.underLineColor ?: ContextCompat.getColor(context!!, R.color.underline_color)
        // A size of 0, as a note saved without one has, is unset like a null one.
        val clipTextSize: Float = note?.fontSize?.takeIf { it > 0f } ?: 16f
        val clipTextFont: String = note?.font ?: "system_regular"

        val context = context
        if (context != null) {
            // A stored 0 (fully transparent) is also treated as unset and replaced by the resource
            // colour.
            if (clipTextColor == 0) clipTextColor = ContextCompat.getColor(context, R.color.text_color)
            if (clipBgColor == 0) clipBgColor = ContextCompat.getColor(context, R.color.background_color)
            if (clipUnderlineColor == 0) clipUnderlineColor = ContextCompat.getColor(context, R.color.underline_color)

            // When text and background colours are equal, the text is flipped to keep it readable.
            // Black on black becomes white in dark mode, and white on white becomes black in light
            // mode.
            if (CommonUtils.isDarkMode(context)) {
                if (clipTextColor == ContextCompat.getColor(context,android.R.color.black) &&
                    clipBgColor == ContextCompat.getColor(context,android.R.color.black)
                ) {
                    clipTextColor = ContextCompat.getColor(context,android.R.color.white)
                }
            } else {
                if (clipTextColor == ContextCompat.getColor(context,android.R.color.white) &&
                    clipBgColor == ContextCompat.getColor(context,android.R.color.white)
                ) {
                    clipTextColor = ContextCompat.getColor(context,android.R.color.black)
                }
            }
        }
        binding.noteContentTv?.setTextColor(clipTextColor)
        ViewBindings.setBackgroundTint(binding.headerLayout,clipBgColor)
        binding.noteContentTv?.setBackgroundColor(clipBgColor)
        binding.noteContentTv?.setUnderLineColor(clipUnderlineColor)

        // The size is in sp, so it follows the user's font scale. It defaults to 16.
        binding.noteContentTv?.setTextSize(TypedValue.COMPLEX_UNIT_SP, clipTextSize)
        ViewBindings.setTextViewFont(binding.noteContentTv,clipTextFont)


        // The database is read on the IO dispatcher, and the views are touched only after
        // switching back to Main.
        CoroutineScope(Dispatchers.IO).launch {
            /////카테고리 이름
            var categoryName: String? = ""
            var mRecord: ClipRecord? = null
            // note must be non-null here, because its label id is read with !!.
            mRecord = DatabaseManager.getInstance(context)?.clipDao()?.getGroupById(note?.groupId!!)
            if (EmptyCheck.isEmpty(mRecord)) {
                // When the item has no matching record, the record with id 1 is used instead.
                mRecord = DatabaseManager.getInstance(context)?.clipDao()?.getGroupById(1L)
            }
            categoryName = mRecord?.name
            withContext(Dispatchers.Main) {
                // A holder rebound to another item meanwhile keeps that item's name and colour.
                if (item !== note) return@withContext
                binding.emptyText.setText(
                    CommonUtils.getStringResourceOrName(
                        context,
                        categoryName
                    )
                )
                val logger = AppLogger
                logger.log("groupInfo categoryName  $categoryName")
                logger.log("groupInfo color  ${mRecord?.color}")
                // The group icon is tinted only when the record carries a non-empty colour string.
                if (!TextUtils.isEmpty(mRecord?.color)) {
                    // 파싱 실패 시 0
                    val baseColor = runCatching {
                        Color.parseColor(mRecord?.color ?: "#00000000")
                    }.getOrElse { 0 }

                    // 30% 투명으로 설정한 새 색상 생성
                    val hexString = String.format("%08X", baseColor)
                    val rgbHex = hexString.removeRange(0, 2)
                    val newHexColor = String.format("#4D%s", rgbHex) // Hex로 변환
                    val tint = Color.parseColor(newHexColor)

                    ViewBindings.setBackgroundTint(binding.imageView, tint)
                }
            }

        }

        // Holders are reused, so the previous item's tags are dropped before this item's tags are
        // added.
        displayItems.clear()
        val tags = item?.images
        if ((tags?.size ?: 0) > 0) {
            for (i in tags?.indices!!) {
                val path = tags?.get(i) ?: ""
                val picture = GroupItem2()
                // Every picture is a file of the clipboard folder (source 2), spans one column,
                // and starts unselected.
                picture.sourceType = 2
                picture.path = path
                displayItems.add(picture)
            }
            // The nested adapter's list is replaced entirely and then redrawn with
            // notifyDataSetChanged.
            groupAdapter.items.clear()
            for (i in displayItems.indices) {
                val currentItem = displayItems[i]
                currentItem.span = 1
                currentItem.selected = 0
                groupAdapter.items.add(CustomMultiItemAdapter.Items.factory.create(currentItem, 0))
            }
            groupAdapter.notifyDataSetChanged()
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            // With no tags, the tag grid is removed from the layout.
            binding.recyclerView.visibility = View.GONE
        }
        // An empty or null content is shown as "-".
        val memoText = if (!EmptyCheck.isEmpty(note?.content)) note?.content!! else "-"
        binding.noteContentTv.setText(memoText)
    }

    override fun onClick(v: View) {
    }

    companion object {
        fun create(parent: ViewGroup, listener: MainViewModel?): NoteGroupViewHolder {
            // attachToRoot is false, because the RecyclerView attaches the holder's view itself.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.viewholder_note_viewer,
                parent,
                false
            )
            val view = binding.root
            return NoteGroupViewHolder(parent, view, binding, listener)
        }
    }
}
