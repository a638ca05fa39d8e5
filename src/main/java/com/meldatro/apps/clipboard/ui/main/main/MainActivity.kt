/*
 * Hosts the main navigation graph and sets the screen up from the launching intent: onInit reads a
 * shared text, an action and an ads flag, then starts analytics, ads, window insets, the toolbar,
 * navigation and billing. When shared text comes with the SEND action, it is later passed to the
 * current MainFragment as a new clip for note input. A local notification receiver is registered
 * on every resume and removed on every pause. The settings and remove-ads screens open through
 * result launchers, and two settings result codes restart the app through SplashActivity.
 */
package com.meldatro.apps.clipboard.ui.main.main

import app.main.MainViewModel
import com.meldatro.apps.clipboard.R
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.meldatro.apps.clipboard.manager.BillingManager
import com.meldatro.apps.clipboard.ui.purchase.RemoveAdsActivity
import com.meldatro.apps.clipboard.ui.setting.SettingActivity
import com.meldatro.apps.clipboard.ui.splash.SplashActivity
import common.utils.CommonUtils
import notification.NotificationReceiver
import constants.BundleKeys
import checks.EmptyCheck
import analytics.ResumeTracker
import logging.AppLogger
import app.databinding.AbstractMainBinding
import analytics.AnalyticsManager
import entity.ClipItem
import base.BaseActivity
import base.BaseFragment

class MainActivity :
    BaseActivity<AbstractMainBinding, MainViewModel>(
        R.layout.activity_main,
        MainViewModel::class
    ),
    BaseActivity.NavigationHandler {
    /**
     * Non-null only from onResume until onPause unregisters it successfully.
     */
    private var notificationReceiver: NotificationReceiver? = null

    private lateinit var mNavHostFragment: NavHostFragment
    private lateinit var mNavController: NavController

    /**
     * Both sharedText and action are filled only from intent extras in onInit, which runs before
     * setupView reads them.
     */
    private var sharedText: CharSequence? = null
    private var action: String? = null
    /**
     * Holds the extra as text, and a missing string becomes "null" through toString, so only the
     * exact string "true" can trigger the prompt.
     */
    private var adsFlag = "false"  // private 유지

    // Activity 결과 처리를 위한 Launcher를 클래스 레벨에서 선언합니다.
    private val settingLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleSettingResult(result)
    }

    /**
     * Both launchers are created as field initializers, because result launchers must be
     * registered before the activity reaches STARTED.
     */
    private val removeAdsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleRemoveAdsResult(result)
    }

    // 초기화 작업
    private fun initTracking() {
        AnalyticsManager.init(this)
    }
    private fun initAds() {
        initializeAds(this)
    }

    /**
     * The extras are read first because setupView decides whether to forward a share by using
     * sharedText and action.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        intent?.let {
            if (it.hasExtra("share_text")) {
                sharedText = it.getCharSequenceExtra("share_text")
            }

            if (it.hasExtra("action")) {
                action = it.getStringExtra("action")
            }

            if (it.hasExtra(BundleKeys.adsKey)) {
                adsFlag = it.getStringExtra(BundleKeys.adsKey).toString()
                // The prompt is shown only when the "remove_ads" preference is false (or unset)
                // and the flag is "true".
                if (CommonUtils.getBooleanPreference(
                        this,
                        "remove_ads",
                        false
                    ).not() && adsFlag == "true"
                ) {
                    showAdsPrompt()
                }
            }
        }

        initTracking()
        initAds()
        setupView()
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        // 초기화 이후 작업 없음
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    // 뷰 초기화 및 레이아웃 설정
    private fun setupView() {
        // Every insets dispatch on the root view goes to applyWindowInsets, which turns the insets
        // into margins.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mainRoot) { v, windowInsets ->
            applyWindowInsets(v, windowInsets)
        }

        setupToolbar()
        setupNavigation()

        AppLogger.i("공유문구 설정 action : $action")

        // A share is forwarded only when the text is not empty and the action string equals
        // "android.intent.action.SEND".
        if (EmptyCheck.isNullOrEmpty(sharedText).not() &&
            action == "android.intent.action.SEND"
        ) {
            // This is posted 300 ms later on the main looper, so showShareFragment runs after this
            // setup returns, not during it.
            Handler(Looper.getMainLooper()).postDelayed({
                showShareFragment()
            }, 300L)
        }
        BillingManager.initialize(this)
    }

    // 현재 Fragment 반환
    val currentFragment: BaseFragment<*, *>? get() {
        // Takes the first child of the nav host's fragment manager as the shown destination and
        // casts it to BaseFragment.
        return mNavHostFragment.childFragmentManager.fragments[0] as BaseFragment<*, *>?
    }

    // 광고 표시 여부 반환
    fun getAdsFlag(): String = adsFlag

    // 광고 표시 프롬프트 (현재 비어 있음)
    fun showAdsPrompt() {
    }

    private fun registerNotificationReceiver() {
        val intentFilter = IntentFilter("com.meldatro.apps.clipboard.NOTIFICATION_RECEIVER")
        notificationReceiver = NotificationReceiver()
        // The non-null assertion holds because the field was assigned on the line above.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver!!, intentFilter)
    }

    private fun unregisterNotificationReceiver() {
        // The reference is cleared only after a successful unregister; on IllegalArgumentException
        // it is logged and kept.
        notificationReceiver?.let {
            try {
                LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
                notificationReceiver = null
            } catch (e: IllegalArgumentException) {
                AppLogger.e(e, "unRegisterNotificationBroadCastReceiver IllegalArgumentException")
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The nav controller handles up first; only when it has nothing to pop does the default
        // activity handling run.
        return mNavController.navigateUp() || super.onSupportNavigateUp()
    }

    // 내비게이션 설정
    private fun setupNavigation() {
        // NavHostFragment를 레이아웃에서 가져옵니다.
        mNavHostFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        mNavController = mNavHostFragment.navController

        val topLevelDestinations = arrayOf(R.id.mainFragment)
        // Every destination except mainFragment stores "toolbarIsBack" = true in its back-stack
        // entry's SavedStateHandle; arriving at mainFragment stores false.
        mNavController.addOnDestinationChangedListener { _, destination, _ ->
            val isBack = destination.id !in topLevelDestinations
            mNavController.currentBackStackEntry?.savedStateHandle?.set("toolbarIsBack", isBack)
        }
        // This links the action bar title and up button to the nav controller's current
        // destination.
        setupActionBarWithNavController(mNavController)
    }

    // WindowInsets 적용
    private fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Takes one union of the system bar, display cutout and keyboard insets per side, e.g. a
        // 48 px navigation bar and a 300 px open keyboard give a bottom margin of 300.
        val insets = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or
                    WindowInsetsCompat.Type.displayCutout() or
                    WindowInsetsCompat.Type.ime()
        )
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = insets.left
        params.topMargin = insets.top
        params.bottomMargin = insets.bottom
        params.rightMargin = insets.right
        v.layoutParams = params
        // The insets are returned as consumed so the child views do not apply them again.
        return WindowInsetsCompat.CONSUMED
    }

    // 광고 제거 화면으로 이동
    fun onClickRemoveAds(view: View) {
        val removeAdsIntent = Intent(this, RemoveAdsActivity::class.java)
        // The result comes back to handleRemoveAdsResult through removeAdsLauncher.
        removeAdsLauncher.launch(removeAdsIntent)
    }

    // 설정 화면으로 이동
    fun onClickSetting(view: View) {
        val settingIntent = Intent(this, SettingActivity::class.java)
        // The result comes back to handleSettingResult, where codes 5 and 6 restart through
        // SplashActivity.
        settingLauncher.launch(settingIntent)
    }

    private fun handleRemoveAdsResult(result: ActivityResult) {
        val resultCode = result.resultCode
    }

    // 설정 화면으로부터의 복귀 처리 (언어 변경 5, 복원 6이면 splash에서 다시 시작)
    private fun handleSettingResult(result: ActivityResult) {
        // Result code 5 (language changed) or 6 (backup restored, forwarded by the settings screen)
        // restarts the app through SplashActivity on its new settings and data; the
        // transition is overridden both after starting it and after finish() so that neither the
        // enter nor the exit animation plays.
        if (result.resultCode == 5 || result.resultCode == 6) {
            startActivity(Intent(this, SplashActivity::class.java))
            overridePendingTransition(0, 0)
            finish()
            overridePendingTransition(0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onPause() {
        super.onPause()
        // This is paired with onResume, so the receiver is registered only while the activity is
        // in the foreground.
        unregisterNotificationReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerNotificationReceiver()
        ResumeTracker.track(this.applicationContext)
    }

    // 공유된 텍스트를 MainFragment로 전달
    private fun showShareFragment() {
        val currentFragment = this.currentFragment
        if (currentFragment is MainFragment) {
            val clipItem = ClipItem().apply {
                // sharedText was checked as non-empty before this was scheduled, so the clip gets
                // the shared string as its content.
                content = sharedText.toString()
            }
            currentFragment.navigateToNoteInput(null, clipItem)
        }
    }

    // Transition 초기화를 예약
    fun scheduleTransitionReset() {
        // A zero delay still goes through the main looper, so resetTransition runs only after the
        // current message has finished.
        Handler(Looper.getMainLooper()).postDelayed({
            resetTransition()
        }, 0L)
    }

    // Transition 효과 초기화
    private fun resetTransition() {
        // Passing 0 for both the enter and exit animations disables the pending activity
        // transition.
        overridePendingTransition(0, 0)
    }
}
