/*
 * Shows a scrolling list of fonts with the chosen one marked. Construction inflates a data-bound
 * layout, binds this view and the view model into it, reads the font list once from
 * ClipboardManager and fills a vertical RecyclerView through a MultiTypeListAdapter. Each FontData
 * that the view model's fontLiveData emits is logged, marked as selected by name among the adapter
 * items, and then passed to any registered callback. The default "system_regular" font is marked
 * at construction.
 */
package app.fontlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import com.meldatro.apps.clipboard.data.FontData
import com.meldatro.apps.clipboard.manager.ClipboardManager
import com.bumptech.glide.Glide
import app.databinding.RecyclerLayoutBinding
import app.main.MainViewModel
import app.main.MultiTypeListAdapter
import callback.MapCallback
import com.meldatro.apps.clipboard.R
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view is its own LifecycleOwner, so LiveData observers follow window attachment: RESUMED on
 * attach, DESTROYED on detach, which removes them until the next attach observes again.
 */
class FontListView(context: Context, mainVM : MainViewModel?) : RelativeLayout(context), LifecycleOwner {
    val lifecycleRegistry = LifecycleRegistry(this)
    var binding : RecyclerLayoutBinding? = null
        private set
    var mViewModel : MainViewModel? = null
    private var adapter : MultiTypeListAdapter? = null
    private var fontList : ArrayList<FontData>?= null
    private var dataCallback : MapCallback? = null


    init {
        initLayout(context, null, mainVM)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detach destroyed the lifecycle and removed the observer, so it is added again.
        val reattached = lifecycleRegistry.currentState == Lifecycle.State.DESTROYED
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        if (reattached) observeFonts()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    private fun initLayout(context : Context, attrs: AttributeSet?, mainVM : MainViewModel?) {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as a child of this RelativeLayout.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_font_setting, this, true)
        // 데이터 바인딩 변수 ID
        binding?.setVariable(4, this)
        mViewModel = mainVM
        binding?.setVariable(6, mainVM)
        binding?.executePendingBindings()
        // This must follow the mViewModel assignment because the adapter is built with the view
        // model. It must also come before initViews, whose loadFont uses the fontList read here.
        initAdapter()
        // The lifecycle is still INITIALIZED here. LiveData delivers nothing to this observer
        // until the first attach moves it to RESUMED.
        observeFonts()
        initViews()


    }

    private fun initAdapter() {
        adapter = MultiTypeListAdapter(mViewModel, Glide.with(this))
        fontList = ClipboardManager.INSTANCE.getFontList(context)
    }


    private fun initViews() {
        bindRecycler()
        loadFont()
    }

    private fun observeFonts() {
        mViewModel?.fontLiveData?.observe(this){
            onFontChanged(it)
        }
    }
    /**
     * The adapter is re-marked before the callback hears of the font, so listeners get the font
     * only after the list has been updated.
     */
    private fun onFontChanged(font : FontData) {
        AppLogger.log("폰트 정보 : "+font)
        var name = font?.name
        loadFont(name!!)
        // A new single-entry map is built for each font. If no callback was set, nothing is sent.
        dataCallback?.onResult(hashMapOf("font" to font))

    }

    private fun bindRecycler() {
        binding?.recyclerView?.apply {
            // The label is needed because inside apply, a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@FontListView.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        }
    }

    /** Told each font the view model hands this list, as "font" -> FontData. */
    fun setDataCallbackEvent(callback: MapCallback?) {
        dataCallback = callback
    }

    fun loadFont(name :String = "system_regular"){
        var scope = CoroutineScope(Dispatchers.IO)

        scope.launch {
            // The adapter items are read and changed on the main thread, since this step also
            // notifies the RecyclerView.
            withContext(Dispatchers.Main) {
                var list = adapter?.getItems()
                ClipboardManager.INSTANCE.markSelectedFonts(list!!, fontList, name)
                // A full refresh rebinds every row, because which items markSelectedFonts changed
                // is not tracked here.
                adapter?.notifyDataSetChanged()
            }

        }

    }
}
