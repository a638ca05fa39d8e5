/*
 * Drives the settings screen reached from home, and the intro screen. openSettings clicks home's
 * settings button, checks that the for-result intent targets SettingActivity, builds it from that
 * intent, and returns home, intent and screen together so a test can hand settings' result back to
 * home by hand. The language tests follow the restart through SplashActivity with launchHome and
 * read the calendar title to see dates in the new locale. LocaleManager's static fields, the
 * default Locale, the night mode and the database are reset around each test, because they live
 * for the whole process.
 */
package com.meldatro.apps.clipboard.ui.setting

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import app.databinding.ActivitySettingBinding
import app.databinding.MainBaseBinding
import app.ui.LocaleManager
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.Screens.chooseInDialog
import com.meldatro.apps.clipboard.ui.Screens.current
import com.meldatro.apps.clipboard.ui.Screens.launchHome
import com.meldatro.apps.clipboard.ui.Screens.settle
import com.meldatro.apps.clipboard.ui.Screens.shown
import com.meldatro.apps.clipboard.ui.backup.BackupActivity
import com.meldatro.apps.clipboard.ui.intro.IntroActivity
import com.meldatro.apps.clipboard.ui.main.main.CalendarFragment
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.main.MainFragment
import com.meldatro.apps.clipboard.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.clipboard.ui.splash.SplashActivity
import common.utils.CommonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Issue 9: the settings screen (reached from home), the intro screen. */
@RunWith(RobolectricTestRunner::class)
class SettingAndIntroTest {

    /**
     * Taken when the test instance is created, before any test changes the default locale, and put
     * back after each test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val systemLocale = Locale.getDefault()

    /** The language state is process-wide: each test starts like a fresh process. */
    @Before
    fun freshProcess() {
        // Clearing the stored language state makes LocaleManager work it out again, as in a new
        // process.
        LocaleManager.languagePref = null
        LocaleManager.systemLanguage = null
        LocaleManager.locale = null
        DatabaseManager.closeInstance()
    }

    @After
    fun restoreProcess() {
        Locale.setDefault(systemLocale)
        // Night mode is static in AppCompatDelegate, so dark mode set by one test would otherwise
        // reach the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        DatabaseManager.closeInstance()
    }

    private class Opened(val main: MainActivity, val intent: Intent, val setting: SettingActivity) {
        /**
         * A getter, so the binding is read from the screen each time it is used.
         */
        val views get() = setting.binding as ActivitySettingBinding
    }

    /** Home, then its settings button. */
    private fun openSettings(main: MainActivity = launchHome()): Opened {
        ((current(main) as MainFragment).binding as MainBaseBinding).imageButtonFourth.performClick()
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        // Fails here if the settings button starts anything other than SettingActivity.
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        val setting = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        settle()
        return Opened(main, intent, setting)
    }

    /**
     * Each call takes the next started intent off the queue, so each click's intent must be read
     * before the next click.
     */
    private fun started(activity: Activity): Intent = shadowOf(activity).nextStartedActivity

    /** The intent wrapped by a chooser. */
    private fun chosen(intent: Intent): Intent {
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        // Uses the typed getParcelableExtra overload that takes the expected class.
        return intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun choosingDarkThemeAppliesItAndIsRemembered() {
        val opened = openSettings()
        opened.views.themeLayout.performClick()
        // Looks up the position of "dark" in the theme values, so the test follows the array's
        // order.
        chooseInDialog(app.resources.getStringArray(R.array.theme_values).indexOf("dark"))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The next start of the app (a new process follows the system until the app applies the
        // stored choice) applies and shows it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // Runs the application's start again, which must apply the stored theme.
        app.onCreate()
        val again = openSettings()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The settings screen must also show "dark" as the current choice.
        assertTrue(shown(again.setting.window.decorView, app.getString(R.string.dark)))
    }

    /** Settings' result 5 reaches home, which restarts through Splash; returns the new home. */
    private fun chooseLanguageAndRestart(language: String): MainActivity {
        val opened = openSettings()
        opened.views.languageLayout.performClick()
        chooseInDialog(app.resources.getStringArray(R.array.language_values).indexOf(language))
        // The language is stored under "LANGUAGE" before the restart.
        assertEquals(language, CommonUtils.getStringPreference(app, "LANGUAGE", null))
        assertEquals(5, shadowOf(opened.setting).resultCode)
        assertTrue(opened.setting.isFinishing)

        // Hands settings' result to home by hand, since nothing in the test returns it on its own.
        shadowOf(opened.main).receiveResult(opened.intent, 5, Intent())
        val restart = started(opened.main)
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        assertTrue(opened.main.isFinishing)
        // Follows the Splash restart to the new home.
        return launchHome(restart)
    }

    /** The date the calendar shows for today. */
    private fun calendarDate(main: MainActivity): String {
        ((current(main) as MainFragment).binding as MainBaseBinding).imageButton.performClick()
        // Waits until the calendar's title has text.
        settle { (current(main) as? CalendarFragment)?.binding?.titleText?.text?.isNotEmpty() == true }
        return (current(main) as CalendarFragment).binding!!.titleText.text.toString()
    }

    @Test
    fun choosingALanguageStoresItRestartsAndDatesAndTextsFollowIt() {
        val home = chooseLanguageAndRestart("ko")
        assertEquals("ko", home.resources.configuration.locales[0].language)
        // The title must match today's date formatted with "dd MMM yyyy" in Korean.
        assertEquals(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale("ko")).format(LocalDate.now()), calendarDate(home))
    }

    @Test
    @Config(qualifiers = "fr")
    fun defaultLanguageFollowsTheSystem() {
        // A stored "ko" first, so that choosing "default" has to replace an existing choice and
        // fall back to the "fr" system locale set by Config.
        CommonUtils.setStringPreference(app, "LANGUAGE", "ko")
        val home = chooseLanguageAndRestart("default")
        assertEquals("fr", home.resources.configuration.locales[0].language)
        assertEquals(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.FRENCH).format(LocalDate.now()), calendarDate(home))
    }

    @Test
    fun linksStartTheIntentsTheyName() {
        val opened = openSettings()
        val views = opened.views
        val setting = opened.setting

        views.shareText.performClick()
        val share = chosen(started(setting))
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must end with the store listing query for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=" + setting.packageName))

        views.sendEmailText.performClick()
        val email = chosen(started(setting))
        assertEquals(Intent.ACTION_SEND, email.action)
        assertTrue(email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.isNotEmpty())

        views.ratingText.performClick()
        // Rating opens the market URI for this package.
        assertEquals("market://details?id=" + setting.packageName, started(setting).dataString)

        views.moreAppsText.performClick()
        val moreApps = started(setting)
        assertEquals(Intent.ACTION_VIEW, moreApps.action)
        // More apps is a view intent limited to the store app's package.
        assertEquals("com.android.vending", moreApps.`package`)

        views.blogText.performClick()
        val blog = started(setting)
        assertEquals(Intent.ACTION_VIEW, blog.action)
        assertNotNull(blog.data)

        views.privacyPolicyText.performClick()
        val privacy = started(setting)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertNotNull(privacy.data)
        // The blog and privacy policy links must open different addresses.
        assertNotEquals(blog.data, privacy.data)
    }

    @Test
    fun versionShowsTheAppsVersion() {
        val setting = openSettings().setting
        val version = setting.packageManager.getPackageInfo(setting.packageName, 0).versionName
        // The screen must show the version name with the "ver " prefix.
        assertTrue(shown(setting.window.decorView, "ver $version"))
    }

    @Test
    fun backupAndRemoveAdsEntriesOpenThoseScreens() {
        val opened = openSettings()
        // titleText opens the backup screen, and versionText opens the remove-ads screen.
        opened.views.titleText.performClick()
        assertEquals(BackupActivity::class.java.name, started(opened.setting).component!!.className)
        opened.views.versionText.performClick()
        assertEquals(RemoveAdsActivity::class.java.name, started(opened.setting).component!!.className)
    }

    @Test
    fun introOpensAndReturnsOk() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        settle()
        // The intro finishes itself right after setup and reports RESULT_OK.
        assertTrue(intro.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(intro).resultCode)
    }
}
