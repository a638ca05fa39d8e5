/*
 * Inflates two layouts with DataBindingUtil under Robolectric and sets one variable on each
 * binding by its numeric id. It then forces the bindings to run and reads back the text a bound
 * view shows. The list row is checked through its StatsBindingBase type. The settings screen is
 * checked through ActivitySettingBinding, with a SettingViewModel built after a theme preference
 * is stored.
 */
package app.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.setting.SettingViewModel
import com.meldatro.apps.clipboard.R
import common.utils.CommonUtils
import model.GroupItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Layouts inflate through the data-binding runtime into their bindings, and variables reach the views. */
@RunWith(RobolectricTestRunner::class)
class BindingTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Inflating through a ContextThemeWrapper gives the layouts the AppTheme_NoActionBar theme
     * instead of the bare application context.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme_NoActionBar))

    @Test
    fun listRowShowsItsItem() {
        val row: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.viewholder_empty, null, false)
        // setVariable takes the generated variable id and returns false, binding nothing, when the
        // layout declares no variable with that id. The return value is ignored here, so a wrong
        // id shows up only as a text mismatch.
        row.setVariable(3, GroupItem("Nothing here yet"))
        // Otherwise the bindings wait for the next frame. Running them now lets the assertion see
        // the bound text.
        row.executePendingBindings()
        assertEquals("Nothing here yet", (row as StatsBindingBase).titleView.text.toString())
    }

    @Test
    fun screenShowsItsViewModel() {
        // The preference is stored before the view model is built, and the expected hint is the
        // R.string.dark text.
        CommonUtils.setStringPreference(app, "THEME_PREF", "dark")
        val screen: ActivitySettingBinding = DataBindingUtil.inflate(inflater, R.layout.activity_setting, null, false)
        screen.setVariable(6, SettingViewModel(app))
        screen.executePendingBindings()
        assertEquals(app.getString(R.string.dark), screen.hintText.text.toString())
    }
}
