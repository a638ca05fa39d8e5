/*
 * Robolectric tests of the search and calendar screens reached from home. Clips are written
 * straight into the database with chosen dates, the app is started through Screens.launchHome, and
 * Screens.settle polls until each list or cell reaches the expected state. The database instance
 * is closed before and after each test, so every test starts on a fresh one. Both tests end by
 * opening a clip and checking the navigation destination and the noteIdKey argument it received.
 */
package com.meldatro.apps.clipboard.ui.main

import adapters.CustomMultiItemAdapter
import android.view.View
import android.widget.TextView
import app.databinding.MainBaseBinding
import com.kizitonwose.calendar.view.CalendarView
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.Screens.current
import com.meldatro.apps.clipboard.ui.Screens.launchHome
import com.meldatro.apps.clipboard.ui.Screens.navHost
import com.meldatro.apps.clipboard.ui.Screens.rows
import com.meldatro.apps.clipboard.ui.Screens.settle
import com.meldatro.apps.clipboard.ui.Screens.shown
import com.meldatro.apps.clipboard.ui.main.main.CalendarFragment
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.main.MainFragment
import com.meldatro.apps.clipboard.ui.main.search.SearchFragment
import common.utils.CommonUtils
import constants.BundleKeys
import entity.ClipItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.util.Date

/** Issue 8: search and calendar, both reached from the home screen. */
@RunWith(RobolectricTestRunner::class)
class SearchAndCalendarTest {

    /**
     * Read once per test instance; JUnit builds a new instance for each test, so this is always
     * the current Application.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * One method carries both annotations, so the instance is closed on entry and on exit.
     */
    @Before
    @After
    fun freshDatabase() = DatabaseManager.closeInstance()

    private fun addClip(text: String, day: LocalDate): ClipItem = ClipItem().apply {
        content = text
        groupId = 1L
        // Noon local time keeps the clip on the given calendar day in the system zone, well away
        // from either midnight.
        createAt = Date(day.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        updateAt = createAt
        // The returned id is kept on the clip so tests can compare it with the navigation
        // argument.
        id = DatabaseManager.getInstance(app)!!.groupDao().insertNoteReturningId(this)!!
    }

    private fun homeButtons(main: MainActivity) =
        (current(main) as MainFragment).binding as MainBaseBinding

    @Test
    fun searchListsMatchesInTheChosenSortPerKeystrokeAndOpensOneInTheViewer() {
        val today = LocalDate.now()
        val pie = addClip("apple pie", today.minusDays(2))
        addClip("green apple", today.minusDays(1))
        addClip("banana bread", today)
        // Search follows this sort, so "apple pie" (two days old) lists before "green apple" (one
        // day old).
        CommonUtils.setIntPreference(app, "NOTE_SORT", 1) // the sort chosen on home: oldest first
        val main = launchHome()

        homeButtons(main).appButtonFourth.performClick()
        settle { current(main) is SearchFragment }
        val search = current(main) as SearchFragment
        val input = search.binding!!.searchView.binding.searchInput
        val list = search.binding!!.recyclerView

        // "app" matches both apple clips. Appending "le p" makes the query "apple p", which leaves
        // only "apple pie".
        input.setText("app")
        settle { rows(list) == listOf("apple pie", "green apple") }
        input.append("le p")
        settle { rows(list) == listOf("apple pie") }

        input.setText("zzz")
        // A query with no match shows the emptyText row rather than an empty list.
        settle { shown(list, app.getString(R.string.emptyText)) }

        input.setText("")
        // An empty query clears the list entirely, with no empty-state row.
        settle { list.adapter!!.itemCount == 0 }

        input.setText("pie")
        // Also waits for row 0 to be bound, so the click reaches a real item view.
        settle { rows(list) == listOf("apple pie") && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val nav = navHost(main).navController
        assertEquals(R.id.noteViewerFragment, nav.currentDestination!!.id)
        assertEquals(pie.id, nav.currentBackStackEntry!!.arguments!!.getLong(BundleKeys.noteIdKey))
    }

    /** The day cell of [date] in the month on screen. */
    private fun cell(calendar: CalendarView, date: LocalDate): View? {
        val found = ArrayList<View>()
        // FIND_VIEWS_WITH_TEXT matches text that contains the day, so "1" also finds "10" or "21".
        // The filter below keeps only an exact, shown headerTitleText.
        calendar.findViewsWithText(found, date.dayOfMonth.toString(), View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull {
            it.id == R.id.headerTitleText && it.isShown && (it as TextView).text == date.dayOfMonth.toString()
        }?.parent as View?
    }

    /**
     * A day counts as marked when its headerDividerView is visible. Throws if the cell is not on
     * screen.
     */
    private fun marked(calendar: CalendarView, date: LocalDate) =
        cell(calendar, date)!!.findViewById<View>(R.id.headerDividerView)?.visibility == View.VISIBLE

    @Test
    fun calendarMarksDaysWithClipsListsAChosenDayOpensAClipAndGoesBackHome() {
        val today = LocalDate.now()
        // Clip and empty days are never today, and never the same day. On the 1st the clip day is
        // the 2nd; on the 3rd the empty day is the 4th.
        val clipDay = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1)
        val emptyDay = today.withDayOfMonth(if (today.dayOfMonth == 3) 4 else 3)
        // Day 10 exists in every month, so withDayOfMonth cannot fail here.
        val lastMonthDay = today.minusMonths(1).withDayOfMonth(10)
        addClip("first of the month", clipDay)
        val old = addClip("last month", lastMonthDay)
        val main = launchHome()

        homeButtons(main).imageButton.performClick()
        settle { current(main) is CalendarFragment }
        val calendarScreen = current(main) as CalendarFragment
        val calendar = calendarScreen.binding!!.calendarView
        val list = calendarScreen.binding!!.recyclerView
        // Cells and marks appear only after background loads, so the wait covers both.
        settle { cell(calendar, clipDay) != null && marked(calendar, clipDay) }
        assertEquals(false, marked(calendar, emptyDay))
        // The screen first lists today's clips; the last load to finish decides the list.
        settle { (list.adapter as CustomMultiItemAdapter).isLoaded }

        cell(calendar, clipDay)!!.performClick()
        settle { rows(list) == listOf("first of the month") }

        calendar.scrollToMonth(YearMonth.from(lastMonthDay)) // a swipe to the month before
        // The cell can be null while the new month binds, so null reads as "not yet" through ?.let
        // and == true.
        settle { cell(calendar, lastMonthDay)?.let { marked(calendar, lastMonthDay) } == true }
        // The next day has no clip, so only the clip's own day is marked.
        assertEquals(false, marked(calendar, lastMonthDay.withDayOfMonth(11)))

        cell(calendar, lastMonthDay)!!.performClick()
        settle { rows(list) == listOf("last month") && list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        val nav = navHost(main).navController
        assertEquals(R.id.noteViewerFragment, nav.currentDestination!!.id)
        assertEquals(old.id, nav.currentBackStackEntry!!.arguments!!.getLong(BundleKeys.noteIdKey))

        // Back goes from the viewer to the calendar, then back again to home.
        main.onBackPressedDispatcher.onBackPressed()
        settle { current(main) is CalendarFragment }
        main.onBackPressedDispatcher.onBackPressed()
        settle { current(main) is MainFragment }
        assertEquals(R.id.mainFragment, nav.currentDestination!!.id)
    }
}
