/*
 * Holds the theme choice as observable state, read from the preference once, when the model is
 * built.
 */
package app.setting

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import common.utils.CommonUtils

/**
 * The settings screen's state: [getSetting] holds the chosen theme ("default", "light" or "dark"),
 * read from the THEME_PREF preference and observed by the binding's theme text.
 */
class SettingViewModel(application: Application) : BaseViewModel(application) {

    private val setting = MutableLiveData(
        CommonUtils.getStringPreference(application, "THEME_PREF", "default") ?: "default"
    )

    fun getSetting(): LiveData<String> = setting

    /**
     * Sets the value that observers see; the THEME_PREF preference is not written here. LiveData's
     * setValue must be called on the main thread.
     */
    fun saveTheme(theme: String) {
        setting.value = theme
    }
}
