/*
 * Entry activity that reads the launching intent and opens MainActivity, first saving a processed
 * text or shared image as a clip in the database when the intent carries one. checkIntentExtras
 * fills the action, text, image, notification and ads fields, and onCreate and navigateToMain only
 * read them, so it must run first. Saving runs in a background coroutine that shows a toast and
 * finishes when done, while navigateToMain is called right after launching it. The ad and
 * permission paths also end in navigateToMain.
 */
package com.meldatro.apps.clipboard.ui.splash

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.databinding.ViewDataBinding
import base.BaseActivity
import base.BaseViewModel
import com.meldatro.apps.clipboard.application.BaseApplication
import com.meldatro.apps.clipboard.data.NotificationData
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import common.utils.CommonUtils
import common.utils.JsonUtils
import entity.ClipItem
import constants.BundleKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.LocaleManager
import logging.AppLogger
import observer.AppLifecycleObserver
import permission.PermissionRequest
import permission.PermissionListener
import com.meldatro.apps.clipboard.R
import checks.EmptyCheck
import java.io.InputStream
import java.util.ArrayList

/**
 * PermissionListener lets requestStoragePermissions pass this activity as the listener, so results
 * come back through onPermissionGranted and onPermissionDenied.
 */
class SplashActivity : BaseActivity<ViewDataBinding, BaseViewModel>(), PermissionListener {

    private var mReceivedIntent: Intent? = null
    /**
     * Compared in onCreate to pick the text, image or plain path, and always forwarded to Main
     * under "action", even when null.
     */
    private var mAction: String? = null
    /**
     * Set only when the extras hold "notification"; when non-null, navigateToMain forwards it and
     * adds FLAG_ACTIVITY_CLEAR_TOP.
     */
    private var mNotificationData: NotificationData? = null
    private var sharedText: CharSequence? = null

    // RESULT_OK면 메인 화면으로, RESULT_CANCELED면 종료
    private var resultLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // Result codes other than these two match no branch and do nothing.
                RESULT_OK -> navigateToMain()
                RESULT_CANCELED -> finish()
            }
        }
    private var shareUri: Uri? = null
    /**
     * Default forwarded under BundleKeys.adsKey, replaced by the incoming extra of that key when
     * present.
     */
    private var mShowAdmobInterstitialAd = "showAdmobInterstitialAd"

    public override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        // The androidx splash screen must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        }

        LocaleManager.init(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver)

        // Must come before the branches below, which read the fields this call sets.
        checkIntentExtras(intent)
        // A true "exit" extra finished the activity: nothing is saved and Main is not opened.
        if (isFinishing) return

        if (!TextUtils.isEmpty(sharedText) && Intent.ACTION_PROCESS_TEXT == mAction) {
            // Database work runs on Dispatchers.Default.
            CoroutineScope(Dispatchers.Default).launch {
                val noteInfo = ClipItem()
                val text = CommonUtils.truncateString(
                    sharedText.toString()
                )
                noteInfo.content = text
                // If DatabaseManager or the DAO yields null, the chain gives null, so the colour
                // stays null and the group id falls back to 1.
                val latest = DatabaseManager.getInstance(this@SplashActivity)
                    ?.clipDao()
                    ?.getSelectedGroup()
                noteInfo.color = latest?.color
                // With no selected label, the clip goes to the default label 1.
                noteInfo.groupId = latest?.id ?: 1L
                AppLogger.d("noteInfo : $noteInfo")

                // The returned row id is only logged.
                val id = DatabaseManager.getInstance(this@SplashActivity)
                    ?.groupDao()
                    ?.insertNoteReturningId(noteInfo)
                AppLogger.d("id : $id")

                // The toast and finish are UI calls, so they switch back to the main thread;
                // overridePendingTransition(0, 0) turns off the close animation.
                withContext(Dispatchers.Main) {
                    CommonUtils.showToast(this@SplashActivity, getString(R.string.process_text_toast_message))
                    finish()
                    overridePendingTransition(0, 0)
                }
            }
            navigateToMain()
        } else if (!EmptyCheck.isEmpty(shareUri) && Intent.ACTION_SEND == mAction) {

            CoroutineScope(Dispatchers.Default).launch {
                val noteInfo = ClipItem()
                val imageFilePathList = ArrayList<String>()
                try {
                    AppLogger.d("#")
                    // Stays null when shareUri is null or the resolver returns no stream, which
                    // leads to the "stream null" log and no save.
                    val inputStream: InputStream? =
                        shareUri?.let { uri -> contentResolver?.openInputStream(uri) }
                    AppLogger.d("##")

                    if (!EmptyCheck.isEmpty(inputStream)) {
                        AppLogger.d("stream not null")
                        // use closes the stream even when decoding throws.
                        val bitmap = inputStream?.use { BitmapFactory.decodeStream(it) }
                        inputStream?.close()

                        // BitmapFactory.decodeStream returns null for data it cannot decode, so
                        // such shares are only logged and nothing is stored.
                        if (!EmptyCheck.isEmpty(bitmap)) {
                            AppLogger.d("bitmap not null")
                            // With the time in milliseconds at 12345, the JPEG goes to
                            // filesDir/clipboard/clipboard_12345.jpg.
                            val defaultFilePath = filesDir.absolutePath + "/clipboard"

                            val filePathSb = StringBuffer(defaultFilePath)
                            filePathSb.append("/")

                            val fileNameSb = StringBuffer("clipboard_")
                            fileNameSb.append(System.currentTimeMillis().toString())
                            fileNameSb.append(".jpg")

                            val fullFilePathSb = StringBuffer(filePathSb.toString())
                            fullFilePathSb.append(fileNameSb.toString())

                            AppLogger.d("#filePathSb : $filePathSb")
                            AppLogger.d("#fileNameSb : $fileNameSb")
                            AppLogger.d("#fullFilePathSb : $fullFilePathSb")

                            CommonUtils.saveJpeg(bitmap, filePathSb.toString(), fileNameSb.toString())
                            // The list holds only the file name, not the directory, so the stored
                            // value is "clipboard_12345.jpg".
                            imageFilePathList.add(fileNameSb.toString())
                            noteInfo.images = imageFilePathList

                            val latest = DatabaseManager.getInstance(this@SplashActivity)
                                ?.clipDao()
                                ?.getSelectedGroup()
                            noteInfo.color = latest?.color
                            noteInfo.groupId = latest?.id ?: 1L
                            AppLogger.d("noteInfo : $noteInfo")

                            val id = DatabaseManager.getInstance(this@SplashActivity)
                                ?.groupDao()
                                ?.insertNoteReturningId(noteInfo)
                            AppLogger.d("id : $id")

                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(this@SplashActivity, getString(R.string.process_text_toast_message))
                                finish()
                                overridePendingTransition(0, 0)
                            }
                        } else {
                            AppLogger.d("bitmap null")
                        }
                    } else {
                        AppLogger.d("stream null")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            navigateToMain()
        } else {

            // requestGdprConsent only logs, so this path goes straight to Main.
            requestGdprConsent()
            navigateToMain()
        }
    }

    /**
     * A "remove_ads" preference of true skips ad loading; when unset it reads as false and the ad
     * is loaded first.
     */
    private fun proceedAfterAdCheck() {
        val removeAds = CommonUtils.getBooleanPreference(this, "remove_ads", false)
        if (removeAds) {
            navigateToMain()
        } else {
            loadAdThenNavigate()
        }
    }

    /**
     * Builds the intent from the fields set by checkIntentExtras, so their current values are what
     * Main receives.
     */
    private fun navigateToMain() {
        val intent = Intent(this, MainActivity::class.java)
        mNotificationData?.let {
            intent.apply {
                putExtra("notification", it)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
        sharedText?.let {
            intent.putExtra("share_text", it)
        }
        intent.putExtra("action", mAction)
        intent.putExtra(BundleKeys.adsKey, mShowAdmobInterstitialAd)
        startActivity(intent)
        // Called after startActivity and again after finish, so both the opening and the closing
        // transition are suppressed.
        overridePendingTransition(0, 0)
        finish()
        overridePendingTransition(0, 0)
    }

    /**
     * Fields are only overwritten, never cleared, except mReceivedIntent and mAction; with no
     * extras nothing else changes, so values from an earlier intent stay.
     */
    fun checkIntentExtras(intent: Intent?) {
        AppLogger.d("checkIntentExtras")
        mReceivedIntent = intent
        mAction = intent?.action
        AppLogger.d("action : " + mAction + ", type : " + intent?.type)
        val extras = intent?.extras
        if (extras != null) {
            AppLogger.d("mReceivedIntent?.extras")
            for (key in extras.keySet()) {
                val value = extras[key]
                AppLogger.d("\uD0A4(Key): [$key] / \uAC12(Value): [$value]")
            }
            // finish() here only returns from this method; onCreate stops when it sees isFinishing.
            if (extras.containsKey("exit")) {
                // A present but false "exit" extra lets processing go on.
                if (intent.getBooleanExtra("exit", false)) {
                    finish()
                    return
                }
            }
            // Type is matched by prefix: "text/plain" reads EXTRA_TEXT, "image/png" reads
            // EXTRA_STREAM, and a type such as "application/pdf" sets neither field.
            if (Intent.ACTION_SEND == mAction) {
                val type = intent.type
                if (!EmptyCheck.isEmpty(type)) {
                    if (type?.startsWith("text/")!!) {
                        sharedText =
                            mReceivedIntent?.getCharSequenceExtra(Intent.EXTRA_TEXT)
                    } else if (type?.startsWith("image/")!!) {
                        shareUri = mReceivedIntent?.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as Uri?
                        AppLogger.d("shareUri : $shareUri")
                    }
                }
            }
            if (Intent.ACTION_PROCESS_TEXT == mAction) {
                val type = intent.type
                if (!EmptyCheck.isEmpty(type)) {
                    if (type?.startsWith("text/")!!) {

                        sharedText =
                            mReceivedIntent?.getCharSequenceExtra(Intent.EXTRA_PROCESS_TEXT)
                    }
                }
            }
            if (extras.containsKey("notification")) {
                // API 33 and above use the typed overload; older versions cast with as?, so an
                // extra of another type gives null.
                mNotificationData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getParcelableExtra(
                        "notification",
                        NotificationData::class.java
                    )
                } else {
                    intent.getParcelableExtra<Parcelable>("notification") as? NotificationData
                }
                AppLogger.d("notification : " + JsonUtils.getInstance()?.toJson(mNotificationData))
            }
            if (extras.containsKey(BundleKeys.adsKey)) {
                // For a key present with a null string, toString() stores the text "null".
                mShowAdmobInterstitialAd = intent.getStringExtra(BundleKeys.adsKey).toString()
                AppLogger.d("showAdmobInterstitialAd : $mShowAdmobInterstitialAd")
            }
        }
    }

    /**
     * From API 33 only READ_MEDIA_IMAGES is requested; below that, both storage permissions are.
     */
    fun requestStoragePermissions() {
        // 필요한 권한
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Android 버전에 따라 권한을 설정
        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissions
        }
        PermissionRequest.create(this)
            .setListener(this)
            .setDeniedMessage(R.string.permission_denied_message)
            .setPermissions(*requiredPermissions)
            .check()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    fun requestGdprConsent() {
        AppLogger.d("requestGDPRConsent")
    }

    fun onAdPlaceholder() {
    }

    /**
     * Only refreshes the fields; the save branches in onCreate do not run again, so new values
     * reach Main only on a later navigateToMain.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkIntentExtras(intent)
    }

    /**
     * Falls back to opening Main at once when the application is not a BaseApplication.
     */
    fun loadAdThenNavigate() {
        val app = application as? BaseApplication
        if (app == null) {
            AppLogger.e("Failed to cast application to BaseApplication.")
            navigateToMain()
            return
        }
        // When loadAd returns true, opening Main is left to onComplete; when it returns false,
        // this method opens Main itself.
        val handled = app.loadAd(this, object : BaseApplication.Callback {
            override fun onComplete() {
                navigateToMain()
            }
        })
        if (!handled) {

            navigateToMain()
        }
    }

    /**
     * Each denial asks again with the same permission set.
     */
    override fun onPermissionDenied(deniedPermissions: List<String>) {
        requestStoragePermissions()
    }

    /**
     * Granting all requested permissions opens Main.
     */
    override fun onPermissionGranted() {
        navigateToMain()
    }
}
