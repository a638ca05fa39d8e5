/*
 * Runs the settings screen, whose taps open backup, remove-ads, language, theme, share, email,
 * rating and policy actions, and change stored preferences through CommonUtils and LocaleManager.
 * Some actions close the screen with a result code for the caller: 5 after a language change, and
 * 6 passed on when BackupActivity returns 6. The activity's own click listener covers only four
 * views, which it sends to the version, remove-ads and backup handlers. The other onClick* methods
 * take a View and are not called from inside this class.
 */
package com.meldatro.apps.clipboard.ui.setting

import android.app.Activity
import android.app.UiModeManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import base.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.ui.backup.BackupActivity
import com.meldatro.apps.clipboard.ui.purchase.RemoveAdsActivity
import common.utils.CommonUtils
import app.ui.LocaleManager
import app.ui.ThemeManager
import app.databinding.AbstractSettingBinding
import logging.AppLogger
import app.setting.SettingViewModel

class SettingActivity :
    BaseActivity<AbstractSettingBinding, SettingViewModel>(R.layout.activity_setting, SettingViewModel::class),
    View.OnClickListener {
    private val removeAdsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
            }

            Activity.RESULT_CANCELED -> {
            }
        }
    }

    /**
     * All four views share this activity's onClick, which tells them apart by object identity.
     */
    private fun setClickListeners() {
        binding.footerLayout.setOnClickListener(this)
        binding.versionText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    /**
     * Counts taps for onClickVersion. It lives in the instance, so it starts again at 0 whenever
     * the activity is recreated.
     */
    private var versionClickCount = 0

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The binding's theme text follows the view model.
        binding.setVariable(6, viewModel)
        // The callback is registered with this activity as owner, so it goes away when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)

        setClickListeners()
        setupViews()

    }

    override fun onPostInit(savedInstanceState: Bundle?) {}

    private fun setupViews() {
        // Combined system-bar, cutout and keyboard insets become the root layout's margins, and
        // each side takes the largest of them. For example, a 48px navigation bar with a 300px
        // keyboard gives bottomMargin 300. The insets are then consumed so child views do not
        // apply them again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { view, insets ->
            val systemBars =
                insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())

            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = systemBars.left
                topMargin = systemBars.top
                bottomMargin = systemBars.bottom
                rightMargin = systemBars.right
            }

            WindowInsetsCompat.CONSUMED
        }
        setupActionBar()
    }

    override fun onResume() {
        super.onResume()

        // Only reads the remove_ads flag and logs it; nothing on screen changes here.
        val removeAds =
            CommonUtils.getBooleanPreference(this@SettingActivity, "remove_ads", false)
        AppLogger.log("removeAds : $removeAds")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            backCallback.handleOnBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Views are routed by identity: footerLayout counts version taps, versionText opens
            // the remove-ads screen, and either title text opens backup. Any other view is
            // ignored.
            binding.footerLayout -> {
                onClickVersion(v)
            }

            binding.versionText -> {
                onClickRemoveAds(v)
            }

            binding.titleText, binding.subtitleText -> {
                onClickBackup(v)
            }
        }
    }

    /**
     * Only result code 6 from BackupActivity is acted on. That code is set as this activity's own
     * result, and the screen closes with no transition animation. Any other code leaves the
     * settings open.
     */
    val backupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            6 -> {
                setResult(6, Intent())
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    fun onClickBackup(v: View) {
        val intent = Intent(this, BackupActivity::class.java)
        backupLauncher.launch(intent)
    }

    fun onClickBlog(v: View) {
        val url = "https://blog.example/"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    fun onClickLanguage(view: View) {
        // The language_values and language_entries arrays must list languages in the same order.
        // The index picked in the entries list is used to read the code from this values adapter.
        val adapter = ArrayAdapter.createFromResource(
            this, R.array.language_values, android.R.layout.simple_spinner_item
        )

        val languageLoc = LocaleManager.getLanguagePref()
        // If the stored language is not in language_values, getPosition returns -1. That -1 is
        // then used as both the initial selection and the scroll position.
        val index = adapter.getPosition(languageLoc)
        val dialog = MaterialDialog(this).title(res = R.string.language).listItemsSingleChoice(
            R.array.language_entries, initialSelection = index
        ) { dialog, curIndex, text ->
            AppLogger.log("index : %d, text : %s", curIndex, text)
            // Choosing the language that is already stored does nothing. A different one is saved,
            // result 5 is set, and the screen finishes with no animation.
            if (index != curIndex) {
                val lang = adapter.getItem(curIndex).toString()
                LocaleManager.setLanguage(lang)

                AppLogger.log("language : " + LocaleManager.getLanguagePref())

                setResult(5, Intent())
                finish()
                overridePendingTransition(0, 0)
            }
        }.positiveButton(android.R.string.ok) { materialDialog ->
        }.negativeButton(android.R.string.cancel)
        dialog.getRecyclerView().scrollToPosition(index)
        dialog.show()
    }

    fun onClickMoreApps(v: View) {
        CommonUtils.openDeveloperPage(this)
    }

    // TV devices open a different link.
    fun onClickPrivacyPolicy(view: View) {
        val context = view.context
        val base64EncodedUrl =
            if (Configuration.UI_MODE_TYPE_TELEVISION != (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType) {
                "aHR0cHM6Ly90Lm1lL2FsZXhzdHJhbm5pa2xpdGU="
            } else {
                "aHR0cHM6Ly9zdHJhbm5pa21vZHoubWUv"
            }
        // Whichever string the TV check picks is Base64-decoded at run time into the address that
        // gets opened.
        val url = String(Base64.decode(base64EncodedUrl, Base64.DEFAULT))

        val intent = Intent(Intent.ACTION_VIEW).setData(url.toUri())
        // The new-task flag lets the view intent start even if the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // If no app can open the address, the ActivityNotFoundException is caught and the tap does
        // nothing.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun onClickRating(v: View) {
        CommonUtils.openPlayStore(this)
    }

    fun onClickRemoveAds(v: View) {
        val intent = Intent(this, RemoveAdsActivity::class.java)
        removeAdsLauncher.launch(intent)
    }

    fun onClickSendEmail(v: View) {
        val addresses = arrayOf("contact@developer.example")

        // The message/rfc822 type offers the send to email apps, and the subject is the app name.
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.putExtra(Intent.EXTRA_EMAIL, addresses)
            this.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            this.type = "message/rfc822"
        }

        startActivity(Intent.createChooser(intent, getString(R.string.send_email_title)))
    }

    fun onClickShare(v: View) {
        // The shared text is the app name, a newline, and then the store listing address ending in
        // this app's package name.
        val stringBuffer = StringBuffer(getString(R.string.app_name))
        stringBuffer.append("\n").append("https://play.google.com/store/apps/details?id=")
            .append(packageName)
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.addCategory(Intent.CATEGORY_DEFAULT)
            this.putExtra(Intent.EXTRA_TEXT, stringBuffer.toString())
            this.type = "text/plain"
        }

        startActivity(Intent.createChooser(intent, getString(R.string.share_title)))
    }

    fun onClickTheme(v: View) {
        val adapter = ArrayAdapter.createFromResource(
            this, R.array.theme_values, android.R.layout.simple_spinner_item
        )

        val themeLoc = CommonUtils.getStringPreference(this@SettingActivity, "THEME_PREF", "default")
        // The stored theme defaults to "default". As with language, the theme_values and
        // theme_entries arrays must share their order, and a value missing from the list gives
        // index -1.
        val index = adapter.getPosition(themeLoc)

        MaterialDialog(this).title(res = R.string.theme).listItemsSingleChoice(
            R.array.theme_entries, initialSelection = index
        ) { dialog, curIndex, text ->
            AppLogger.log("index : %d, text : %s", curIndex, text)
            // A new choice is written to the THEME_PREF preference, saved through the view model,
            // and passed to ThemeManager.applyTheme. Choosing the current theme changes nothing.
            if (index != curIndex) {
                val theme = adapter.getItem(curIndex).toString()
                CommonUtils.setStringPreference(dialog.context, "THEME_PREF", theme)

                AppLogger.log("theme : $theme")
                viewModel.saveTheme(theme)

                ThemeManager.applyTheme(theme)
            }
        }.positiveButton(android.R.string.ok) { materialDialog ->

        }.negativeButton(android.R.string.cancel).show()
    }

    // Every 50th tap toggles developer mode, the ad-free flag and the backup/restore flag.
    fun onClickVersion(view: View) {
        // For example, taps 1 to 49 only add to the count. Tap 50 flips DEV_MODE from false to
        // true, flips remove_ads, and moves backup_restore from its default -1 to 1. Tap 100 flips
        // DEV_MODE and remove_ads back and moves backup_restore from 1 to -1. Any stored value
        // other than 1 becomes 1.
        versionClickCount++
        if (versionClickCount % 50 == 0) {
            val devMode = CommonUtils.getBooleanPreference(this@SettingActivity, "DEV_MODE", false)

            CommonUtils.setBooleanPreference(this@SettingActivity, "DEV_MODE", !devMode)
            CommonUtils.setBooleanPreference(
                this@SettingActivity, "remove_ads",
                !CommonUtils.getBooleanPreference(this@SettingActivity, "remove_ads", false)
            )
            val backupRestore = CommonUtils.getIntPreference(
                this@SettingActivity, "backup_restore", -1
            )
            CommonUtils.setIntPreference(
                this@SettingActivity, "backup_restore", if (backupRestore == 1) -1 else 1
            )

            // The toast shows the new DEV_MODE value.
            CommonUtils.showToast(this@SettingActivity, "dev : ${!devMode}")
        }
    }
}
