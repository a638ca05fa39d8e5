/*
 * Shows a search screen for saved clips: each change to the search text reruns a database query
 * and fills a shared list adapter with the matches. Setup runs from initView in a fixed order:
 * back handling, then the sort order from preferences, then the toolbar, result listener, text
 * listeners and list. Results move from the query on an IO thread into the adapter on the main
 * thread, and a delayed check then decides whether the collapsing toolbar may scroll. Opening a
 * clip for editing registers for an edit result, and either outcome of that editor reruns the
 * current search.
 */
package com.meldatro.apps.clipboard.ui.main.search

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import common.utils.CommonUtils
import app.main.MainViewModel
import app.main.MultiTypeListAdapter
import com.meldatro.apps.clipboard.R
import constants.BundleKeys
import logging.AppLogger
import model.GroupItem
import entity.ClipItem
import base.BaseFragment
import app.databinding.SearchBindingBase
import decoration.SpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchFragment :
    BaseFragment<SearchBindingBase, MainViewModel>(
        R.layout.fragment_search, MainViewModel::class
    ) {

    /**
     * Read by the back handler; while it is above zero, a back press is consumed without leaving
     * the screen.
     */
    private var selectedCount = 0     // 선택된 수

    /**
     * Loaded from the "NOTE_SORT" preference (default 0) and passed unchanged to the query as its
     * order.
     */
    private var sortType = 0          // 정렬 순서

    /**
     * Holds the latest text from the search field; when it is empty, no query runs and the list is
     * cleared.
     */
    private var searchQuery: String = ""

    /**
     * The adapter is built on first use, after the view model and fragment exist, and the same
     * instance is reused for every search.
     */
    private val adapterLazy = lazy {
        createAdapter()
    }

    /**
     * Replaced with each query's result and emptied when the query text is empty.
     */
    private var searchResults: MutableList<ClipItem>? = ArrayList<ClipItem>()

    // The search running now; a newer search cancels it.
    private var searchJob: Job? = null

    /**
     * Registered as enabled, so it takes the back press. It only sends a cancelled result under
     * "REQUEST_NOTE_SEARCH" and goes up when nothing is selected.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(
        true
    ) {
        override fun handleOnBackPressed() {
            AppLogger.log("onBackPressedCallback")
            if (selectedCount == 0) {
                val result = Bundle()
                result.putInt(BundleKeys.resultCodeKey, Activity.RESULT_CANCELED)
                setFragmentResult("REQUEST_NOTE_SEARCH", result)

                findNavController().navigateUp()
            }
        }
    }

    /**
     * The 100 ms delay lets the list lay out newly set items before checkScrollable asks whether
     * it can scroll.
     */
    private fun scheduleScrollCheck() {

        Handler(Looper.getMainLooper()).postDelayed({
            checkScrollable()
        }, 100)

    }

    /**
     * Positive directions ask about scrolling down. If the list cannot move down, the app bar is
     * pinned; otherwise it collapses with the list.
     */
    private fun checkScrollable() {

        if (binding?.recyclerView?.canScrollVertically(2) != true
            && binding?.recyclerView?.canScrollVertically(1) != true
        ) {
            disableScroll()
        } else {
            enableScroll()

        }

    }

    private fun initEmptyState() {
    }

    private fun initBaseViews() {
        binding?.setVariable(6, viewModel)
    }

    private fun loadSortOrder() {

        val key = "NOTE_SORT"
        sortType = CommonUtils.getIntPreference(context, key, 0)

    }

    private fun getAdapter(): MultiTypeListAdapter {
        return adapterLazy.value
    }

    /**
     * Removes every child view of the container; context only gates the call and is not otherwise
     * used.
     */
    private fun clearAdContainer() {

        context?.let {
            binding?.containerLayout?.removeAllViews()
        }

    }

    private fun setupLayout() {

        initToolbar(binding?.toolbar)
        binding?.toolbar?.elevation = 0f

        // When the preference is true the container keeps its contents here, and onResume hides it
        // instead.
        if (!CommonUtils.getBooleanPreference(context, "remove_ads", false)) {
            clearAdContainer()
        }

        // 편집 결과
        val editResultKey = "REQUEST_NOTE_SEARCH_EDIT"
        // The key matches the request key that openNoteEditor puts into its bundle, so results
        // from that editor arrive here.
        setFragmentResultListener(editResultKey) { key, bundle ->
            onEditResult(key, bundle)

        }

        /** 검색 리스너 */
        setupSearchListeners()

        /** 리사이클러뷰 설정 */
        setupRecyclerView()

        /** 스크롤 가능 여부 확인 */
        scheduleScrollCheck()

    }

    /**
     * A bundle without the result code is ignored. RESULT_OK and RESULT_CANCELED both lead to a
     * fresh search, posted with zero delay so it runs on a later turn of the main loop rather than
     * inside the result callback; any other code is only logged.
     */
    private fun onEditResult(key: String, bundle: Bundle) {

        if (bundle.containsKey(BundleKeys.resultCodeKey)) {

            val result = bundle.getInt(BundleKeys.resultCodeKey)
            when (result) {
                Activity.RESULT_OK -> {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { refreshOnResult() },
                        0
                    )
                }

                Activity.RESULT_CANCELED -> {
                    Handler(Looper.getMainLooper()).postDelayed(
                        { refreshOnCancel() },
                        0
                    )
                }

            }

            AppLogger.log("Activity.RESULT : $result")

        }

    }

    private fun refreshOnCancel() {
        runSearch()
    }

    private fun refreshOnResult() {
        runSearch()
    }

    private fun initEmptyOptions() {
    }

    private fun setupRecyclerView() {

        binding?.recyclerView?.run {

            adapter = this@SearchFragment.getAdapter()
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Clearing first keeps a repeated setup from stacking a second arrow listener.
            clearOnScrollListeners()

            val scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val linearLayoutManager =
                        this@run.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition()

                    // The arrow hides at the top and shows once the first row has scrolled off.
                    // With no visible rows the position is -1, and the arrow keeps its current
                    // state.
                    if (firstVisibleItemPosition == 0) {
                        binding?.scrollArrowView?.setVisibleArrow(View.GONE)
                    } else if (firstVisibleItemPosition > 0) {
                        binding?.scrollArrowView?.setVisibleArrow(View.VISIBLE)
                    }

                }

            }

            // 스크롤 리스너 추가
            addOnScrollListener(scrollListener)

            // Set padding
            val spacing = CommonUtils.convertDpToPx(
                context, 10f
            )
            val spacingItemDecoration = SpacingItemDecoration(1, spacing)
            // The padding values in dp are 10, then 50, then 10 and 10, each converted to pixels
            // for this device.
            spacingItemDecoration.setPadding(
                this,
                CommonUtils.convertDpToPx(context, 10f),
                CommonUtils.convertDpToPx(context, 50f),
                CommonUtils.convertDpToPx(context, 10f),
                CommonUtils.convertDpToPx(context, 10f)
            )
            addItemDecoration(spacingItemDecoration)

            // Shown by the list when the adapter reports no data.
            recyclerEmptyData = GroupItem(
                getString(R.string.emptyText), R.color.emptyColor
            ).apply {
                setIcon(R.drawable.emptyIcon)
            }

        }

    }

    // 엔터 키 또는 검색 버튼을 눌렀을 때 실행할 작업을 정의
    private fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Claims the enter key and the search action so the keyboard does not handle them; other
        // actions return false and fall through.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
            val query = binding?.searchView?.binding?.searchInput?.text
            TextUtils.isEmpty(query.toString())

            return true
        }
        return false
    }

    private fun createAdapter(): MultiTypeListAdapter {

        // Glide requests tied to this fragment follow its lifecycle.
        val requestManager = Glide.with(this)
        return MultiTypeListAdapter(viewModel, requestManager)

    }

    /**
     * With a note, its id and the edit request key are passed so the editor's result comes back to
     * onEditResult, and a share note is passed as a parcel. With both null, the editor opens with
     * an empty bundle.
     */
    fun openNoteEditor(
        note: ClipItem? = null,
        shareNote: ClipItem? = null,
    ) {

        val bundle = Bundle()

        note?.let {
            bundle.putLong(BundleKeys.noteIdKey, it.id)
            bundle.putString(BundleKeys.requestKey, "REQUEST_NOTE_SEARCH_EDIT")
        }

        shareNote?.let {
            bundle.putParcelable(BundleKeys.shareNoteKey, it)
        }

        val navController = findNavController()
        navController.navigate(
            R.id.noteEditFragment, bundle
        )

    }

    fun navigateToNote(note: ClipItem?) {

        // Navigates only while this screen is the current destination, so a second call after
        // leaving does nothing.
        if (findNavController().currentDestination != null && findNavController().currentDestination?.id == R.id.searchFragment) {
            // A null note is sent as id 0.
            val bundle = bundleOf(BundleKeys.noteIdKey to (note?.id ?: 0L))
            findNavController().navigate(R.id.noteFragment, bundle)
        }

    }

    private fun showKeyboard() {

        CommonUtils.showKeyboard(
            activity, binding?.searchView?.binding?.searchInput
        )

    }

    fun runSearch() {

        // Every text change starts a new search and cancels the one before. Only the query runs
        // on IO; the adapter is filled on the main thread, and an empty query just clears it.
        searchJob?.cancel()
        // A cancelled search stops when it resumes from its IO switch, so it does not fill the
        // adapter after a newer search has started.
        searchJob = CoroutineScope(Dispatchers.Main).launch {

            if (searchQuery.isNotEmpty()) {

                val groupDao = DatabaseManager.getInstance(context)?.groupDao()

                // For example, typing "ab" runs searchNotes("ab", sortType), and the matches
                // become the list items.
                searchResults = withContext(Dispatchers.IO) { groupDao?.searchNotes(searchQuery, sortType) } as MutableList<ClipItem>?

                viewModel.toItemListWithFlag(
                    getAdapter().items, searchResults, false
                )
                getAdapter().setHasData(true)

            } else {

                searchResults?.clear()
                getAdapter().items.clear()
                getAdapter().setHasData(false)

            }

            withContext(Dispatchers.Main) {
                // Runs after either branch, so the list is redrawn and the toolbar scroll check is
                // redone both for a new result and for a cleared one.
                getAdapter().reset()
                scheduleScrollCheck()
            }

        }

    }

    /**
     * Scroll flags of 0 fix the app bar in place; the params must be set back on the view for the
     * change to apply.
     */
    fun disableScroll() {

        AppLogger.log("disableScroll")

        val params =
            binding?.collapsingToolbarLayout?.layoutParams as AppBarLayout.LayoutParams
        params.scrollFlags = 0

        binding?.collapsingToolbarLayout?.layoutParams = params

    }

    fun enableScroll() {

        AppLogger.log("enableScroll")

        val params =
            binding?.collapsingToolbarLayout?.layoutParams as AppBarLayout.LayoutParams
        // The toolbar scrolls off with the list, returns collapsed on any downward scroll and
        // snaps to fully shown or fully hidden.
        params.scrollFlags =
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP

        binding?.collapsingToolbarLayout?.layoutParams = params

    }

    /**
     * The keyboard is hidden while the view still exists, before the base class tears it down.
     */
    override fun onDestroyView() {

        CommonUtils.hideKeyboard(context)
        super.onDestroyView()
    }

    fun setupSearchListeners() {

        // Each keystroke stores the text and starts a new search right away; runSearch cancels the
        // previous one.
        binding?.searchView?.watcher = object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                searchQuery = s.toString()

                runSearch()

            }

            override fun afterTextChanged(s: Editable) {

            }

        }

        binding?.searchView?.setOnEditorActionListener { textView, actionId, event ->
            onEditorAction(textView, actionId, event)

        }

    }

    override fun onResume() {
        super.onResume()

        // The keyboard is requested 200 ms after resuming, which gives the search field time to be
        // attached and focusable.
        Handler(Looper.getMainLooper()).postDelayed({
            showKeyboard()

        }, 200)

        val removeAds = CommonUtils.getBooleanPreference(context, "remove_ads", false)
        AppLogger.log("removeAds : $removeAds")
        // Only a true value hides the container; false leaves its visibility as it is.
        if (removeAds) {
            binding?.containerLayout?.visibility = View.GONE
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tied to this fragment's lifecycle, so the back handler is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, onBackPressedCallback
        )

        initBaseViews()

        // Must run before setupLayout, whose listeners can start searches that read sortType.
        loadSortOrder()     // 저장된 정렬 순서 불러오기
        initEmptyState()

        initEmptyOptions()

        setupLayout()       // 레이아웃 설정

    }

}
