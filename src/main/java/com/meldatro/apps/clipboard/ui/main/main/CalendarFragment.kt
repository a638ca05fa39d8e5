/*
 * Shows a scrollable month calendar that puts a dot on days with clip items, and lists the items
 * of the selected day below it. initView runs setupUi, which sets up the toolbar, scroll views,
 * recycler and calendar. Scrolling to a month reloads that month's items into dateNotes, redraws
 * the calendar and selects a day. onDateSelected redraws the old and new day cells and calls
 * updateDateLabel, which loads the day's items into allNotes and the adapter. Results from the
 * editor and viewer screens, and scheduleRefresh, reload both the month and the selected day.
 */
package com.meldatro.apps.clipboard.ui.main.main

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.bumptech.glide.Glide
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import common.utils.CommonUtils
import constants.BundleKeys
import app.databinding.CalendarBaseBinding
import app.databinding.ContainerBinding
import app.databinding.ItemTitleBinding
import decoration.SpacingItemDecoration
import entity.ClipItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.LocaleManager
import logging.AppLogger
import app.main.MainViewModel
import app.main.MultiTypeListAdapter
import model.GroupItem
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle

/**
 * Implements ScrollToTopListener so that BaseFragment can call onScrollToTop on this fragment once
 * registerScrollToTopListener has run.
 */
class CalendarFragment : BaseFragment<CalendarBaseBinding, MainViewModel>(
    R.layout.fragment_calendar,
    MainViewModel::class
) , BaseFragment.ScrollToTopListener {


    /**
     * The back callback only reports and pops while this is 0.
     */
    private var selectionMode: Int = 0
    /**
     * Null until the first selection. The day binder compares each cell against it, and each
     * refresh method formats it, so those refreshes rely on onDateSelected having run first.
     */
    private var selectedDate: LocalDate? = null

    //어댑터 생성
    private val adapter by lazy { MultiTypeListAdapter(viewModel, Glide.with(this)) }
    /**
     * Items of the selected day that feed the adapter. loadNotes replaces it and sets it to null
     * when the database or DAO is missing.
     */
    private var allNotes: MutableList<ClipItem>? = ArrayList()
    // The load running now; the next date's load cancels it.
    private var loadJob: Job? = null
    /**
     * Items of the displayed month. The day binder filters them per cell to decide whether a day
     * shows a dot.
     */
    private var dateNotes: MutableList<ClipItem>? = ArrayList()

    /**
     * Captured once when the fragment is created. It drives the today highlight and picks which
     * day is selected when the current month is scrolled into view.
     */
    private val today = LocalDate.now()
    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM", LocaleManager.getLocale())
    private val monthYearFormatter = DateTimeFormatter.ofPattern("MMM yyyy", LocaleManager.getLocale())
    /**
     * Formats the selected day for titleText.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", LocaleManager.getLocale())

    // BackPressed Callback
    private val backCallback = object : OnBackPressedCallback(true) {
        // Handles back presses while the fragment is at least STARTED, because the callback is
        // added with this fragment as its lifecycle owner.
        override fun handleOnBackPressed() {
            AppLogger.d("onBackPressedCallback")
            if(selectionMode == 0){
                val bundle = Bundle().apply {
                    putInt(BundleKeys.resultCodeKey, Activity.RESULT_CANCELED)
                }
                // The result is set before popping, so the screen that opened the calendar gets
                // RESULT_CANCELED under REQUEST_NOTE_CALENDAR.
                this@CalendarFragment.setFragmentResult("REQUEST_NOTE_CALENDAR", bundle)
                findNavController().popBackStack()
            }
        }
    }


    private fun registerScrollToTopListener(){
        setScrollToTopListener(this)
    }

    private fun initDefaults(){}

    //레이아웃 구성
    private fun setupUi() {
        initToolbar(binding?.toolbar)
        binding?.toolbar?.elevation = 0f

        // The ad container's children are removed when the remove_ads preference is false or not
        // stored, because the default passed is false.
        if (
            !CommonUtils.getBooleanPreference(
                context,
                "remove_ads",
                false
            )
        ) {
            clearAdContainer()
        }

        // The recycler and its adapter are set up before the calendar, because the calendar's
        // month listener selects a day and loads its notes into that adapter.
        setupScrollListener()
        setupRecycler()

        //캘린더
        val currentMonth = DateTimeFormatter.ofPattern("yyyy-MM").format(LocalDate.now())
        // Runs synchronously, with the month key in "yyyy-MM" form, so that dateNotes already
        // holds the current month when the calendar first binds its cells.
        dateNotes = DatabaseManager.getInstance(context)?.groupDao()?.getNotesOfMonth(currentMonth) as MutableList<ClipItem>?
        setupCalendar()

        /**
         * Fragment간 동기화
         */
        setFragmentResultListener(
            "REQUEST_NOTE_CALENDAR_EDIT"
        ) { requestKey, bundle ->
            if (bundle.containsKey(BundleKeys.resultCodeKey)) {
                // Only RESULT_OK triggers a reload. The reload is posted to the main looper with
                // no delay, so it runs after this listener returns.
                val resultCode = bundle.getInt(BundleKeys.resultCodeKey)
                if (resultCode == Activity.RESULT_OK) {
                    Handler(Looper.getMainLooper())
                        .postDelayed({
                            refreshAfterEdit()
                        }, 0)
                }
            }
        }

        setFragmentResultListener(
            "REQUEST_NOTE_VIEWER"
        ) { requestKey, bundle ->
            if(bundle.containsKey(BundleKeys.resultCodeKey)){

                // Any result code reloads the month and day. The code itself is only logged.
                val resultCode = bundle.getInt(BundleKeys.resultCodeKey)
                Handler(Looper.getMainLooper())
                    .postDelayed({
                        refreshAfterViewer()
                    }, 0)

                AppLogger.d("Activity.RESULT : $resultCode")
            }
        }
    }


    /**
     * Holds one day cell. The calendar sets day in bind before any click can reach onDayClicked.
     */
    inner class DayViewHolder(view: View) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val binding: ItemTitleBinding = ItemTitleBinding.bind(view)

        init {
            view.setOnClickListener { onDayClicked(it) }
        }

        private fun onDayClicked(view: View) {
            // Leading and trailing days from the neighbouring months ignore clicks.
            if (day.position == DayPosition.MonthDate) {
                onDateSelected(day.date)
            }
        }

    }

    /**
     * The included layout's children are the weekday labels that WeekHeaderBinder fills.
     */
    class WeekHeaderViewHolder(view: View) : ViewContainer(view) {
        val layout: LinearLayout = ContainerBinding.bind(view).include.root
    }


    inner class WeekHeaderBinder(
        private val list: List<DayOfWeek>?
    ) : MonthHeaderFooterBinder<WeekHeaderViewHolder> {
        override fun bind(container: WeekHeaderViewHolder, data: CalendarMonth) {
            // The tag marks a header as already filled. Only the first bind writes the labels, and
            // later binds of the same recycled header skip them. Every child must be a TextView,
            // and list must have at least as many entries as there are children.
            if (container.layout.tag == null) {
                container.layout.tag = data.yearMonth

                container.layout.children
                    .map { it as TextView }
                    .forEachIndexed { index, textView ->
                        textView.text = list!![index].getDisplayName(TextStyle.SHORT, LocaleManager.getLocale())
                        val textColor = context?.getColor(R.color.activity_list_message_text_color)
                        textView.setTextColor(textColor!!)
                    }
            }
        }

        override fun create(view: View) = WeekHeaderViewHolder(view)
    }

    // 캘린더 관련 메서드들
    fun bindCalendar(list: List<DayOfWeek>?) {
        // Each cell shows its day number. Today uses its own style, the selected day another, and
        // every other in-month day shows a dot only when dateNotes has an item created on that
        // day.
        binding?.calendarView?.dayBinder = object : MonthDayBinder<DayViewHolder> {
            override fun bind(container: DayViewHolder, data: CalendarDay) {

                // Stored so the holder's click handler knows which day it shows.
                container.day = data
                val textView = container.binding.titleText
                val dotView = container.binding.dividerView
                textView.text = data.date.dayOfMonth.toString()

                //Date 부분
                if (data.position == DayPosition.MonthDate) {
                    textView.visibility = View.VISIBLE

                    // Today takes priority over the selection, so selecting today keeps the today
                    // style. Neither styled cell shows a dot.
                    if (data.date == today) {
                        textView.setTextColor(context?.getColor(android.R.color.white)!!)
                        textView.setBackgroundResource(R.drawable.activity_calendar_today_background)
                        dotView.visibility = View.INVISIBLE
                    } else if (data.date == selectedDate) {
                        textView.setTextColor(context?.getColor(R.color.component_theme)!!)
                        textView.setBackgroundResource(R.drawable.activity_calendar_selected_background)
                        dotView.visibility = View.INVISIBLE
                    } else {
                        textView.setTextColor(context?.getColor(R.color.activity_list_message_text_color)!!)
                        textView.background = null
                        // Each note's creation time is formatted to the same "yyyy-MM-dd" pattern
                        // and compared by prefix, so any note created during that day matches.
                        // When dateNotes is null, filteredNotes is null, the comparison is false,
                        // and the dot is shown.
                        val day = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(data.date)
                        val filteredNotes = dateNotes?.filter { note ->
                            CommonUtils.formatTimestamp(note.createAt?.time, "yyyy-MM-dd").startsWith(day)
                        }
                        dotView.visibility = if (filteredNotes?.isEmpty() == true) View.GONE else View.VISIBLE
                    }
                } else {
                    // Days outside the month keep their space in the grid, but nothing in them is
                    // drawn.
                    textView.visibility = View.INVISIBLE
                    dotView.visibility = View.INVISIBLE
                }
            }

            override fun create(view: View) = DayViewHolder(view)
        }

        binding?.calendarView?.monthHeaderBinder = WeekHeaderBinder(list)

    }

    fun loadNotes(mode: Int, date: String) {
        // Each call cancels the load before it, so the list always shows the last date asked for.
        // Only the queries run on IO; allNotes is set on the main thread.
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // Mode 0 queries by the given string through getNotesOfMonth, and mode 1 through
            // getNotesOfDay. Any other mode keeps the previous allNotes.
            if(mode == 0){
                // The result is cast to MutableList, and a missing database or DAO leaves allNotes
                // null.
                allNotes = withContext(Dispatchers.IO) { DatabaseManager.getInstance(context)?.groupDao()?.getNotesOfMonth(date) } as MutableList<ClipItem>?
            }else if(mode == 1){
                allNotes = withContext(Dispatchers.IO) { DatabaseManager.getInstance(context)?.groupDao()?.getNotesOfDay(date) } as MutableList<ClipItem>?
            }
            withContext(Dispatchers.Main) {
                // Passes the adapter's item list and allNotes to the view model, then marks the
                // adapter loaded and redraws the whole list.
                viewModel.toItemListWithFlag(adapter.items, allNotes, false)
                adapter.setLoaded(true)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces dateNotes on an IO thread and returns at once. The calendar is not redrawn here, so
     * the dots change only when cells are next bound.
     */
    fun loadNotesForMonth(date: String) {
        CoroutineScope(Dispatchers.IO).launch {
            dateNotes = DatabaseManager.getInstance(context)?.groupDao()?.getNotesOfMonth(date) as MutableList<ClipItem>?
        }
    }

    // Ad Container 초기화
    fun clearAdContainer() {
        // The layout is only touched while the fragment is attached to a context.
        if (context != null) {
            binding?.relativeLayout?.removeAllViews()
        }
    }

    fun setupCalendar() {
        // Runs each time the visible month changes, including after the initial scrollToMonth.
        binding?.calendarView?.monthScrollListener = {
            AppLogger.d("calendarView monthScrollListener")

            val yearMonth = DateTimeFormatter.ofPattern("yyyy-MM").format(it.yearMonth)
            CoroutineScope(Dispatchers.IO).launch {
                // The month's items replace dateNotes off the main thread. The redraw and
                // selection then switch to Main, so cells bind against the new list.
                dateNotes = DatabaseManager.getInstance(context)?.groupDao()?.getNotesOfMonth(yearMonth) as MutableList<ClipItem>?
                withContext(Dispatchers.Main) {
                    binding?.calendarView?.notifyCalendarChanged()

                    //Date Text
                    binding?.dateText?.text = if (it.yearMonth.year == today.year) {
                        monthYearFormatter.format(it.yearMonth)
                    } else {
                        monthYearFormatter.format(it.yearMonth)
                    }

                    // The current month selects today, posted to the calendar view's queue. Any
                    // other month selects its first day; for example, scrolling one month back
                    // selects day 1 of that month. Each selection then loads that day's notes.
                    if(it.yearMonth == YearMonth.from(today)){
                        binding?.calendarView?.post {
                            onDateSelected(today)
                        }
                    }else{
                        onDateSelected(it.yearMonth.atDay(1))
                    }
                }
            }
        }

        val currentMonth = YearMonth.now()
        val daysOfWeek = daysOfWeek()
        // Fifty months before and after the current one, so the calendar spans 101 months.
        val startMonth = currentMonth.minusMonths(50)
        val endMonth = currentMonth.plusMonths(50)

        //날자 표시
        bindCalendar(daysOfWeek)

        binding?.calendarView?.run {
            // setup must run before scrollToMonth. The week starts on the first entry of
            // daysOfWeek, so the header labels and the day columns use the same order.
            setup(startMonth, endMonth, daysOfWeek.first())
            scrollToMonth(currentMonth)
        }
    }

    // RecyclerView 설정
    fun setupRecycler() {
        // Does nothing until the view binding exists.
        val view = binding?.recyclerView ?: return
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.VERTICAL, false)
        // Existing listeners are cleared first, so running this again does not stack scroll
        // listeners.
        view.clearOnScrollListeners()
        view.addOnScrollListener(RecyclerScrollListener())

        // The spacing and padding values are given in dp and converted to pixels for this view's
        // display density.
        val itemDecoration = SpacingItemDecoration(
            1,
            CommonUtils.convertDpToPx(view.context, 10.0f),
        ).apply {
            setPadding(
                view,
                CommonUtils.convertDpToPx(view.context, 10.0f),
                CommonUtils.convertDpToPx(view.context, 50.0f),
                CommonUtils.convertDpToPx(view.context, 10.0f),
                CommonUtils.convertDpToPx(view.context, 10.0f)
            )
        }

        view.addItemDecoration(itemDecoration)
        // Sets the empty-list message item on the recycler, with its text colour.
        view.recyclerEmptyData = GroupItem(getString(R.string.empty_list_message)).apply {
            setTextColorRes(R.color.activity_list_message_text_color)
        }

    }

    class RecyclerScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }


    // NestedScrollView 설정
    fun setupScrollListener() {
        // scrollY is in pixels. The arrow appears once the page is scrolled past 300 px, so at 301
        // it shows and at 300 it hides.
        binding?.nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, _, _ ->
            if (scrollY > 300) {
                binding?.scrollArrowView?.setVisibleArrow(View.VISIBLE)
            } else {
                binding?.scrollArrowView?.setVisibleArrow(View.GONE)
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Tying the callback to this fragment removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
        arguments

        initDefaults()
        registerScrollToTopListener()
        //Layout 구현 부분
        setupUi()
    }

    fun navigateToEdit(item: ClipItem? = null, shareNote: ClipItem? = null) {
        val bundle = Bundle()
        // The note id and request key are only sent for an existing item, so the editor's result
        // comes back under REQUEST_NOTE_CALENDAR_EDIT, which setupUi listens for. With both
        // arguments null, the editor receives an empty bundle.
        if(item != null){
            bundle.putLong(BundleKeys.noteIdKey, item.id)
            bundle.putString(BundleKeys.requestKey, "REQUEST_NOTE_CALENDAR_EDIT")
        }

        if(shareNote != null){
            bundle.putParcelable(BundleKeys.shareNoteKey, shareNote)
        }

        findNavController()
            .navigate(
                R.id.noteEditFragment,
                bundle
            )
    }

    fun navigateToViewer(item: ClipItem?) {
        val navController = findNavController()
        // Navigation only happens while the calendar is the current destination. A null item sends
        // id 0.
        if (navController.currentDestination?.id == R.id.calendarFragment) {
            val bundle = Bundle().apply {
                putLong(BundleKeys.noteIdKey, item?.id ?: 0L)
            }
            findNavController().navigate(R.id.noteViewerFragment, bundle)
        }
    }

    /**
     * Posts the reload of the month and selected day to the main looper, so it runs after the
     * current message.
     */
    fun scheduleRefresh() {
        Handler(Looper.getMainLooper())
            .postDelayed({
                refreshAfterPost()
            }, 0)
    }

    override fun onScrollToTop() {
        scrollToTop()
    }

    fun scrollToTop() {
        binding?.nestedScrollView?.scrollTo(0, 0)
    }

    /**
     * Selecting the already selected date does nothing. Otherwise the old and new cells are
     * rebound so the highlight moves, and the new day's notes are loaded.
     */
    private fun onDateSelected(date: LocalDate) {
        if (selectedDate != date) {
            val oldDate = selectedDate
            selectedDate = date
            oldDate?.let { binding?.calendarView?.notifyDateChanged(it, DayPosition.MonthDate) }
            binding?.calendarView?.notifyDateChanged(date, DayPosition.MonthDate)
            updateDateLabel(date)
        }
    }

    fun updateDateLabel(date: LocalDate) {
        // Mode 1 makes loadNotes query the single day in "yyyy-MM-dd" form. Any earlier day load
        // still running is cancelled.
        val formattedSelectedDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(date)
        loadNotes(1,formattedSelectedDate)
        binding?.titleText?.text = dateFormatter.format(date)
    }

    /**
     * Starts the month reload for the dots and the day reload for the list. Both are asynchronous
     * and neither waits for the other.
     */
    private fun refreshAfterEdit() {
        val formattedCurrentDate = DateTimeFormatter.ofPattern("yyyy-MM").format(selectedDate)
        loadNotesForMonth(formattedCurrentDate)
        val formattedSelectedDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(selectedDate)
        loadNotes(1,formattedSelectedDate)
    }

    /**
     * Reloads after the viewer returns, in the same way refreshAfterEdit does.
     */
    private fun refreshAfterViewer() {
        val formattedCurrentDate = DateTimeFormatter.ofPattern("yyyy-MM").format(selectedDate)
        loadNotesForMonth(formattedCurrentDate)
        val formattedSelectedDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(selectedDate)
        loadNotes(1,formattedSelectedDate)
    }


    /**
     * Reloads in the same way when scheduleRefresh fires.
     */
    private fun refreshAfterPost() {
        val formattedCurrentDate = DateTimeFormatter.ofPattern("yyyy-MM").format(selectedDate)
        loadNotesForMonth(formattedCurrentDate)
        val formattedSelectedDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(selectedDate)
        loadNotes(1,formattedSelectedDate)
    }


}
