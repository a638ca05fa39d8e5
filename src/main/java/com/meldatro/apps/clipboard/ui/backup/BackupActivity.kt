/*
 * Lets the user back up and restore the app's SQLite database and its clipboard images to the
 * Google Drive app-data folder, and shows the subscription state that gates those actions.
 * Confirmation dialogs check for a signed-in account: with one they start backupToGoogleDrive or
 * restoreFromGoogleDrive at once, and without one they launch Google sign-in and run the action
 * when it succeeds. Both transfers run on an IO coroutine and return to the main thread for the
 * toast and UI updates. Billing callbacks, onResume and the preference store drive
 * refreshBackupRestoreUi and refreshBackupDateUi. A fully successful restore changes the result
 * the activity returns on back navigation.
 */
package com.meldatro.apps.clipboard.ui.backup

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseActivity
import com.meldatro.apps.clipboard.purchase.BillingClientLifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.data.ProductDetailsData
import app.databinding.ActivityBackupBinding
import com.meldatro.apps.clipboard.manager.BillingManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.FileContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File as DriveFile
import common.utils.CommonUtils
import common.utils.JsonUtils
import app.ui.DialogManager
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listener.BillingListener
import logging.AppLogger
import checks.EmptyCheck
import app.main.MainViewModel

/**
 * Screen that binds the backup layout to MainViewModel and handles its four buttons through one
 * shared onClick.
 */
class BackupActivity : BaseActivity<ActivityBackupBinding, MainViewModel>(
    layoutId = R.layout.activity_backup,
    viewModelClass = MainViewModel::class
), View.OnClickListener {

    /**
     * Created in initGoogleSignIn, which runs from onInit. Later calls that use signInIntent with
     * !! need it to be set first.
     */
    private var signInClient: GoogleSignInClient? = null
    /**
     * Stays 0 until a restore has downloaded all three database files, then becomes 1. Back
     * navigation reads it to choose the activity result.
     */
    private var restoreStep = 0

    /**
     * Set to true when the manage-subscription button opens the subscriptions page, and cleared
     * again by the delayed task in onResume.
     */
    private var removeAdsPending = false

    /**
     * Registered in onInit and also called directly for the toolbar home button, so both exits go
     * through the same result logic.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (restoreStep == 1) {
                val resultIntent = Intent()
                // Sets this result code with an empty intent only after a complete restore.
                // Otherwise the activity finishes with no explicit result.
                setResult(Activity.RESULT_FIRST_USER + 5, resultIntent)
                finish()
            } else {
                finish()
            }
        }
    }

    /**
     * Installed as the billing listener in registerBillingListener and again in each onResume, and
     * removed in onDestroy.
     */
    private val billingListener = object : BillingListener {
        override fun onBillingResult(productDetails: HashMap<String, ProductDetailsData>?) {
            AppLogger.d("callbackMethod")

            // The callback may not arrive on the main thread. Posting to the main looper with no
            // delay makes the view updates in refreshBackupRestoreUi run there, after the current
            // message.
            Handler(Looper.getMainLooper()).postDelayed({
                refreshBackupRestoreUi()
            }, 0)
        }
    }


    /**
     * Used when the backup was confirmed with no signed-in account. Cancelling or failing the
     * sign-in returns early, so no backup is attempted.
     */
    private val backupSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            AppLogger.d("구글 로그인 registerForActivityResult")
            val data: Intent? = activityResult.data
            AppLogger.d("activityResult.resultCode : ${activityResult.resultCode}")

            if (activityResult.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }

            // 1) 백업 실행
            backupToGoogleDrive()

            // 2) 새로 로그인된 계정 처리
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            // The backup has already been started on its IO coroutine. That coroutine reads the
            // last signed-in account itself, so this call only updates the sign-in views.
            handleSignInResult(task)
        }

    /**
     * Same flow as backupSignInLauncher, but it starts the restore after a successful sign-in.
     */
    private val restoreSignInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            AppLogger.d("구글 로그인 registerForActivityResult")
            val data: Intent? = activityResult.data
            AppLogger.d("activityResult.resultCode : ${activityResult.resultCode}")
            if (activityResult.resultCode != RESULT_OK) {
                return@registerForActivityResult
            }

            // 1) 복원 실행
            restoreFromGoogleDrive()

            // 2) 새로 로그인된 계정 처리
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }


    /**
     * The subscribe button routes through onClick to onClickBackupRestoreSubscribe, and
     * restore-purchase routes to onClickRestorePurchase.
     */
    private fun bindClickListeners() {
        binding.restorePurchaseButton.setOnClickListener(this)
        binding.subscribeButton.setOnClickListener(this)
        binding.manageSubscriptionButton.setOnClickListener(this)
        binding.appDataInfoButton.setOnClickListener(this)

    }

    /**
     * Gives the billing singleton this activity as the current activity and this screen's
     * listener. Its callbacks then refresh this UI.
     */
    private fun registerBillingListener() {
        BillingClientLifecycle.INSTANCE.setCurrentActivity(this)
        BillingClientLifecycle.INSTANCE.setListener(billingListener)
    }


    /**
     * Lists the app-data folder once. It downloads the three database files to .restore siblings
     * and copies them over the local files only if all three arrived. It then downloads every
     * matching image in parallel, and reports success only when the database step was complete.
     */
    private fun restoreFromGoogleDrive() {
        AppLogger.d("googleDriveDownload")
        // The "loading" tag is the key every outcome below passes to DialogManager.dismiss, so the
        // dialog closes on success, on incomplete data and on any exception.
        DialogManager.show(this, "loading", 4, getString(R.string.restore_in_progress))

        // The coroutine is not tied to the activity lifecycle. It keeps running after the screen
        // closes, and its main-thread blocks still touch this activity.
        CoroutineScope(Dispatchers.IO).launch {
            val account = GoogleSignIn.getLastSignedInAccount(this@BackupActivity)
            val credential = GoogleAccountCredential.usingOAuth2(
                this@BackupActivity,
                setOf(
                    "https://www.googleapis.com/auth/drive.file",
                    "https://www.googleapis.com/auth/drive.appdata"
                )
            )
            // Uses whatever account is signed in when the coroutine runs. With no account,
            // selectedAccount is null.
            credential.selectedAccount = account?.account
            // The root URL comes from the system property clipboard.drive.rootUrl when it is set,
            // and otherwise falls back to the library default.
            val drive = Drive.Builder(NetHttpTransport(), GsonFactory(), credential)
                .setRootUrl(System.getProperty("clipboard.drive.rootUrl", Drive.DEFAULT_ROOT_URL))
                .setApplicationName(getString(R.string.app_name))
                .build()
            // Any exception thrown by the listing or the database downloads skips the database
            // copy and the image step, and ends in a catch below.
            try {
                // Drive AppData 리스트 조회
                val fileList = drive.files()
                    .list()
                    .setSpaces("appDataFolder")
                    .setFields("files(id, name, size, createdTime)")
                    .execute()
                    .files ?: emptyList()

                // 다운로드할 DB 파일 3개
                val dst = mapOf(
                    "clipboard.db" to getDatabasePath("clipboard.db")?.absolutePath,
                    "clipboard.db-shm" to getDatabasePath("clipboard.db-shm")?.absolutePath,
                    "clipboard.db-wal" to getDatabasePath("clipboard.db-wal")?.absolutePath
                )

                AppLogger.d("Restored file size: ${fileList.size}")

                // 정확히 준비된 3개만 순차 다운로드
                var downloadedCount = 0
                // Remote files whose names are not keys of dst, such as the images, are skipped
                // here and handled later.
                fileList.forEach { df ->
                    AppLogger.d("#Restored DB file: ${df.name}")
                    val path = dst[df.name]
                    if (path == null) {
                        return@forEach
                    }
                    // Each file is downloaded beside the local one, and use() closes it even if the
                    // download throws. Such an exception reaches the outer catch, so the remaining
                    // database files are not attempted and the local ones stay as they were.
                    FileOutputStream("$path.restore").use { out ->
                        drive.files().get(df.id).executeMediaAndDownloadTo(out)
                    }
                    AppLogger.d("Restored DB file: ${df.name}")
                    // The count goes up once for each matching remote file. For example, if Drive
                    // holds only clipboard.db and clipboard.db-wal, the count ends at 2 and no
                    // local file is overwritten.
                    downloadedCount++
                }
                // Only a complete download is written over the local database files, in place.
                if (downloadedCount == 3) dst.values.forEach { path ->
                    File("$path.restore").inputStream().use { input -> FileOutputStream(path).use { input.copyTo(it) } }
                    File("$path.restore").delete()
                }

                // The image filter is case-sensitive and needs both the clipboard prefix and the
                // .jpg suffix. Images are restored whether or not the database step was complete.
                val remoteImages = fileList.filter { it.name.startsWith("clipboard") }.filter { it.name.endsWith(".jpg") }
                // Images go into filesDir/clipboard, the same folder backupToGoogleDrive reads
                // from. A downloaded image replaces any local file with the same name.
                val imageDir = File(filesDir, "clipboard").apply { if (!exists()) mkdirs() }

                // 이미지 다운로드 실행
                val maxConcurrent = 4
                // One dispatcher for all the images keeps at most four downloads running at once.
                val imageDispatcher = Dispatchers.IO.limitedParallelism(maxConcurrent)
                // coroutineScope waits until every download has finished before the result is
                // judged. Each image has its own try, so one failure does not cancel the others.
                coroutineScope {
                    // One deferred for each image. awaitAll returns once all of them finish,
                    // because each body catches its own exceptions.
                    remoteImages.map { remote ->
                        async(imageDispatcher) {
                            try {
                                val outFile = File(imageDir, remote.name)
                                // The stream is opened inside the per-image try, so a file that
                                // cannot be created is logged and skipped like a failed download.
                                val output: OutputStream = FileOutputStream(outFile)
                                // The file is closed even when the download throws.
                                try {
                                    drive.files()?.get(remote.id)?.executeMediaAndDownloadTo(output)
                                    output.flush()
                                } finally {
                                    output.close()
                                }
                                AppLogger.d("Image downloaded: ${remote.name}")
                            } catch (e: Exception) {
                                AppLogger.e("Failed to restore image: ${remote.name} -> ${e.message}")
                                e.printStackTrace()
                            }
                        }
                    }.awaitAll()
                }

                // The decision depends only on the database step. Failed images are logged and do
                // not change which toast is shown.
                if (downloadedCount == 3) {
                    withContext(Dispatchers.Main) {
                        AppLogger.d(getString(R.string.restore_complete))
                        DialogManager.dismiss("loading")
                        CommonUtils.showToast(this@BackupActivity, getString(R.string.restore_complete))
                        // Written on the main thread, before the user can press back, which then
                        // returns the special result.
                        restoreStep = 1
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        DialogManager.dismiss("loading")
                        CommonUtils.showToast(this@BackupActivity, getString(R.string.restore_incomplete))
                    }

                }
            } catch (authIo: UserRecoverableAuthIOException) {
                AppLogger.d("## UserRecoverableAuthIOException")
                authIo.printStackTrace()
                // The consent screen is started with request code 9001. onActivityResult only
                // passes its result to handleSignInResult and does not start the restore again.
                withContext(Dispatchers.Main) {
                    // 예: 동의창 띄우기
                    startActivityForResult(authIo.intent, 9001)
                    DialogManager.dismiss("loading")
                }
            } catch (e: Exception) {
                // Other failures only close the dialog, with no toast. restoreStep stays
                // unchanged.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    DialogManager.dismiss("loading")
                }
            }
        }
    }


    /**
     * Uploads the three database files, creating or updating each one by name in the app-data
     * folder. It then deletes every remote .jpg and uploads the local images again in parallel.
     * The backup date is recorded only when every step finishes without throwing.
     */
    private fun backupToGoogleDrive() {
        AppLogger.d("googleDriveUpload")
        DialogManager.show(this, "loading", 4, getString(R.string.backup_in_progress))

        // Unscoped IO coroutine, like the one in restoreFromGoogleDrive, with the same credential
        // and Drive client setup.
        CoroutineScope(Dispatchers.IO).launch {
            val account = GoogleSignIn.getLastSignedInAccount(this@BackupActivity)
            val credential = GoogleAccountCredential.usingOAuth2(
                this@BackupActivity,
                setOf(
                    "https://www.googleapis.com/auth/drive.file",
                    "https://www.googleapis.com/auth/drive.appdata"
                )
            )
            credential.selectedAccount = account?.account
            val drive = Drive.Builder(NetHttpTransport(), GsonFactory(), credential)
                .setRootUrl(System.getProperty("clipboard.drive.rootUrl", Drive.DEFAULT_ROOT_URL))
                .setApplicationName(getString(R.string.app_name))
                .build()
            try {
                // 1) DB 파일 업로드 (이름 같으면 update, 없으면 create)
                val dbPairs = listOf(
                    "clipboard.db" to getDatabasePath("clipboard.db"),
                    "clipboard.db-shm" to getDatabasePath("clipboard.db-shm"),
                    "clipboard.db-wal" to getDatabasePath("clipboard.db-wal")
                )

                // This single listing is used both to match existing database files by name and to
                // pick the images to delete.
                val fileList = drive.files().list()
                    .setSpaces("appDataFolder")
                    .setFields("files(id, name, size, createdTime)")
                    .execute().files ?: emptyList()

                // getDatabasePath returns a File path even when the file does not exist. Uploading
                // a missing file would throw and end the backup in the generic catch.
                dbPairs.forEach { (name, path) ->
                    if (path != null) {
                        // The empty MIME type passes no type for the database files, unlike the
                        // image/jpeg used for images.
                        val content = FileContent("", path)
                        val meta = DriveFile().apply { this.name = name }
                        // If several remote files share the name, find picks the first one in
                        // listing order and only that one is updated.
                        val existing = fileList.find { it.name == name }
                        if (existing != null) {
                            drive.files().update(existing.id, meta, content).execute()
                            AppLogger.d("Updated DB file: $name")
                        } else {
                            // Only new files get a parent. Updated files keep the app-data folder
                            // they already had.
                            meta.parents = Collections.singletonList("appDataFolder")
                            drive.files().create(meta, content).execute()
                            AppLogger.d("Uploaded new DB file: $name")
                        }
                    }
                }

                // 2) 이미지: 기존 Drive 이미지 .jpg 전체 삭제
                val remoteImages = fileList.filter { it.name.endsWith(".jpg", ignoreCase = true) }
                // All remote .jpg files are removed one after another before any upload starts. If
                // a later upload fails, Drive keeps only the images uploaded before the failure.
                val remoteSet = mutableSetOf<String>()
                remoteImages.forEach {
                    drive.files().delete(it.id).execute()
                    AppLogger.d("Deleted old image in Drive: ${it.name}")
                    remoteSet.add(it.name)
                }

                val localDir = File(filesDir, "clipboard")
                // listFiles returns null when the folder is missing, which gives an empty list. In
                // that case no images are uploaded, but the backup still counts as complete.
                val localFiles = localDir.listFiles()?.filter {
                    it.extension == "jpg" && it.exists() && it.length() > 0
                } ?: emptyList()

                // 3) 이미지 업로드 실행
                val maxConcurrent = 4
                // One dispatcher for all the images keeps at most four uploads running at once.
                val imageDispatcher = Dispatchers.IO.limitedParallelism(maxConcurrent)
                coroutineScope {
                    localFiles.map { localFile ->
                        async(imageDispatcher) {
                            // Files must be larger than 1024 bytes. For example, an 800-byte jpg
                            // passes the earlier length filter but is not uploaded.
                            if (localFile.exists() && localFile.length() > 1024) {
                                val meta = DriveFile()
                                meta.parents = listOf("appDataFolder")
                                meta.name = localFile.name
                                val content = FileContent("image/jpeg", localFile)
                                try {
                                    // A rethrown exception from any async block cancels its
                                    // siblings through coroutineScope. The scope then rethrows it
                                    // to the outer catch blocks.
                                    drive.files()?.create(meta, content)?.execute()
                                    AppLogger.d("Image uploaded: ${localFile.name}")
                                } catch (e: Exception) {
                                    AppLogger.e("Failed to upload image: ${localFile.name} -> ${e.message}")
                                    // A failed image fails the backup: no success and no new date.
                                    throw e
                                }
                            }
                        }
                    }.awaitAll()
                }


                // 4) UI 팝업 (완료)
                withContext(Dispatchers.Main) {
                    AppLogger.d(getString(R.string.backup_complete))
                    DialogManager.dismiss("loading")
                    CommonUtils.showToast(this@BackupActivity, getString(R.string.backup_complete))
                    // The stored timestamp is what refreshBackupDateUi formats. Writing it before
                    // that call makes the new date show at once.
                    CommonUtils.setLongPreference(
                        this@BackupActivity,
                        "LAST_DATE_OF_GOOGLE_BACKUP",
                        System.currentTimeMillis()
                    )
                    refreshBackupDateUi()
                }

            } catch (authIo: UserRecoverableAuthIOException) {
                // Same consent handling as in restore. After consent, the user must start the
                // backup again.
                AppLogger.d("## UserRecoverableAuthIOException")
                authIo.printStackTrace()
                withContext(Dispatchers.Main) {
                    // 예: 동의창 띄우기
                    startActivityForResult(authIo.intent, 9001)
                    DialogManager.dismiss("loading")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    DialogManager.dismiss("loading")
                }
            }
        }
    }

    /**
     * Does nothing when initGoogleSignIn has not yet created the client.
     */
    private fun signOutGoogle() {
        if (signInClient != null) {
            signInClient?.signOut()
            // UI 초기화
            updateSignInUi(GoogleSignIn.getLastSignedInAccount(this))

            // A value of 0 is what refreshBackupDateUi treats as no backup, so signing out hides
            // the last-backup row.
            CommonUtils.setLongPreference(
                this,
                "LAST_DATE_OF_GOOGLE_BACKUP",
                0L
            )
            refreshBackupDateUi()
        }
    }


    /**
     * getResult throws ApiException for a failed sign-in, and that case is shown as signed out.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount?>) {
        AppLogger.d("handleSignInResult")
        try {
            val account = completedTask.getResult(ApiException::class.java)
            updateSignInUi(account)
        } catch (e: ApiException) {
            AppLogger.d("signInResult:failed code=${e.statusCode}")
            updateSignInUi(null)
        }
    }

    private fun setupSubscriptionUi() {
        // Turns system bar, cutout and keyboard insets into root margins. Returning CONSUMED stops
        // them from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime()
            )
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = insets.left
            params.topMargin = insets.top
            params.bottomMargin = insets.bottom
            params.rightMargin = insets.right
            v.layoutParams = params
            WindowInsetsCompat.CONSUMED
        }
        setupActionBar()


        // Must run before any sign-in launch, because those calls dereference signInClient with
        // !!.
        initGoogleSignIn()

        // Registers the billing client with the process lifecycle before BillingManager is
        // initialized. The product details read next may still be null, and then the price and
        // period stay blank.
        ProcessLifecycleOwner.get().lifecycle.addObserver(BillingClientLifecycle.INSTANCE)
        BillingManager.initialize(this)
        val productDetails = BillingManager.productDetails
        val productDetailsData = productDetails?.get("backup_restore")

        AppLogger.d("productDetailsData : ${JsonUtils.getInstance()?.toJson(productDetailsData)}")

        binding.textLocalTitle.text = getString(R.string.backup_restore_title)
        binding.textBackupTitle.text = getString(R.string.backup_restore_description)

        // Takes the first offer and its first pricing phase for the backup_restore product.
        val formattedPrice = productDetailsData?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

        binding.priceText.text = formattedPrice ?: ""

        val billingPeriod = productDetailsData?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod

        var billingCycle = ""
        // billingPeriod is an ISO 8601 duration such as P1M, which maps to the month label. A null
        // value or any period not listed leaves the text empty.
        if (billingPeriod.equals("P1W")) {
            billingCycle = getString(R.string.billing_period_week)
        } else if (billingPeriod.equals("P1M")) {
            billingCycle = getString(R.string.billing_period_month)
        } else if (billingPeriod.equals("P3M")) {
            billingCycle = getString(R.string.billing_period_3_months)
        } else if (billingPeriod.equals("P6M")) {
            billingCycle = getString(R.string.billing_period_6_months)
        } else if (billingPeriod.equals("P1Y")) {
            billingCycle = getString(R.string.billing_period_year)
        }
        binding.textCloudDesc.text = billingCycle

    }

    /**
     * Requests the email scope only. The Drive scopes are requested later, through
     * GoogleAccountCredential, when a transfer runs.
     */
    private fun initGoogleSignIn() {
        // GoogleSignInOptions 설정
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            // 사용자 이메일 요청
            .requestEmail()
            .build()

        // 로그인 클라이언트 생성
        signInClient = GoogleSignIn.getClient(this, gso)

        // 이전 로그인 정보 확인 -> UI 업데이트
        // (없으면 로그아웃 상태로 간주)
        updateSignInUi(GoogleSignIn.getLastSignedInAccount(this))

    }

    /**
     * Called from onPostInit, so the screen stays on for as long as this activity's window is
     * shown.
     */
    private fun keepScreenOn() {
        // 화면 꺼짐 방지 플래그
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initEmpty() {
        // 특별히 처리할 게 없는 빈 함수
    }

    /**
     * Hides the toolbar title and shows the up arrow, which onOptionsItemSelected handles as
     * android.R.id.home.
     */
    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Uses the older result API with request code 9001. The result goes through onActivityResult
     * to handleSignInResult and starts no transfer.
     */
    private fun startGoogleSignIn() {
        // 로그인 인텐트 실행 (계정 선택창 팝업)
        startActivityForResult(signInClient?.signInIntent!!, 9001)
    }

    /**
     * Reads the stored backup timestamp, where 0 means none. For example, after a sign-out it is 0
     * and the status row is hidden.
     */
    private fun refreshBackupDateUi() {
        AppLogger.d("refreshBackupDateUI")
        // 이전 백업 날짜 표시
        val lastDate = CommonUtils.getLongPreference(
            this,
            "LAST_DATE_OF_GOOGLE_BACKUP",
            0L
        )
        if (lastDate != 0L) {
            // 백업 정보가 있으면
            val formatted =
                CommonUtils.formatTimestamp(lastDate, getString(R.string.backup_date_format))
            binding.textCloudInfo.text = getString(R.string.last_backup_date, formatted)
            binding.layoutCloudStatus.visibility = View.VISIBLE
        } else {
            // 백업 정보 없음
            binding.textCloudInfo.text = ""
            binding.layoutCloudStatus.visibility = View.GONE
        }
    }

    /**
     * Also refreshes the backup date, then maps the stored backup_restore subscription state to
     * the subscribe, status and backup/restore sections.
     */
    private fun refreshBackupRestoreUi() {
        AppLogger.d("refreshBackupRestoreUI")
        refreshBackupDateUi()

        // 저장된 구독 상태 (-1 = 정보 없음)
        val isBackupRestoreSubs =
            CommonUtils.getIntPreference(this, "backup_restore", -1)
        AppLogger.d("isBackupRestoreSubs : $isBackupRestoreSubs")

        // Values other than -1, 0, 1 and 2 match no branch, and the views keep whatever visibility
        // they had before.
        when (isBackupRestoreSubs) {
            -1 -> {
                binding.subscribeLayout.visibility = View.VISIBLE
                binding.subscriptionStatusLayout.visibility = View.GONE
                binding.subscriptionStatusText.visibility = View.GONE
                binding.subscriptionStatusText.text = ""
                binding.backupRestoreLayout.visibility = View.GONE
            }

            // A stored 0 shows the inactive status and keeps the subscribe section visible, while
            // backup and restore stay hidden.
            0 -> {
                binding.subscribeLayout.visibility = View.VISIBLE
                binding.subscriptionStatusLayout.visibility = View.VISIBLE
                binding.subscriptionStatusText.visibility = View.VISIBLE
                binding.subscriptionStatusText.text = getString(R.string.subscription_status_inactive)
                binding.backupRestoreLayout.visibility = View.GONE
            }

            // A stored 1 is the only state that hides the subscribe section and shows backup and
            // restore.
            1 -> {
                binding.subscribeLayout.visibility = View.GONE
                binding.subscriptionStatusLayout.visibility = View.VISIBLE
                binding.subscriptionStatusText.visibility = View.VISIBLE
                binding.subscriptionStatusText.text = getString(R.string.subscription_status_active)
                binding.backupRestoreLayout.visibility = View.VISIBLE
            }

            // A stored 2 shows both the subscribe section and backup/restore, with the other
            // status text.
            2 -> {
                binding.subscribeLayout.visibility = View.VISIBLE
                binding.subscriptionStatusLayout.visibility = View.VISIBLE
                binding.subscriptionStatusText.visibility = View.VISIBLE
                binding.subscriptionStatusText.text = getString(R.string.subscription_status_other)
                binding.backupRestoreLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each of the three request codes handled here only refreshes the sign-in views, and only on
     * RESULT_OK. Any other code is passed to the base class.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        /**Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);*/
        when (requestCode) {
            9003 -> {
                AppLogger.d("구글 로그인 backup Request Code")
                if (resultCode == RESULT_OK) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(task)
                }
            }

            9004 -> {
                AppLogger.d("구글 로그인 restore Request Code")
                if (resultCode == RESULT_OK) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(task)
                }
            }

            9001 -> {
                AppLogger.d("구글 로그인 Request Code : $resultCode")
                if (resultCode == RESULT_OK) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    handleSignInResult(task)
                }
            }

            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Order matters. The back callback and billing listener are installed before
     * setupSubscriptionUi initializes billing and sign-in.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        registerBillingListener()
        bindClickListeners()
        initEmpty()

        setupSubscriptionUi()
    }

    override fun onPostInit(savedInstanceState: Bundle?) {
        keepScreenOn()
    }

    /**
     * Compares the clicked view by identity with each bound button. Views not bound in
     * bindClickListeners are ignored.
     */
    override fun onClick(v: View) {
        when {
            v == binding.restorePurchaseButton -> this.onClickRestorePurchase(v)
            v == binding.subscribeButton -> this.onClickBackupRestoreSubscribe(v)
            v == binding.manageSubscriptionButton -> {
                removeAdsPending = true
                CommonUtils.openSubscriptions(this)
            }

            // Opens a browser page that explains the app-data folder used for backups.
            v == binding.appDataInfoButton -> {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW,
                    ("https://developers.google.com/workspace/drive/api/guides/appdata").toUri()
                )
                startActivity(browserIntent)
            }
        }
    }


    /**
     * Shows a confirmation dialog. Nothing is transferred when the user cancels or dismisses it.
     */
    fun onClickBackupGoogleSignCheck(v: View) {
        MaterialDialog(this).apply {
            title(res = R.string.backup_confirm_title)
            message(res = R.string.backup_confirm_message)
            cancelable(true)
            negativeButton(android.R.string.cancel) { }
            positiveButton(android.R.string.ok) {
                // With an account, backup starts at once. Without one, sign-in is launched, and
                // backup starts when it succeeds.
                if (!EmptyCheck.isEmpty(GoogleSignIn.getLastSignedInAccount(this@BackupActivity))) {
                    AppLogger.d("account o")
                    backupToGoogleDrive()
                } else {
                    AppLogger.d("account x")
                    // The !! throws if signInClient was never created.
                    backupSignInLauncher.launch(signInClient?.signInIntent!!)
                }
            }
            show()
        }
    }

    fun onClickBackupRestoreSubscribe(view: View) {
        // Starts the purchase flow for the backup_restore product. The resulting state reaches
        // this screen through billingListener.
        BillingClientLifecycle.INSTANCE.purchase("backup_restore", "")
    }

    fun onClickGoogleSignIn(v: View) {
        startGoogleSignIn()
    }

    /**
     * Sign-out happens only after the user confirms, and it also clears the stored backup date.
     */
    fun onClickGoogleSignOut(v: View) {
        MaterialDialog(this).apply {
            title(res = R.string.sign_out_title)
            message(res = R.string.sign_out_message)
            cancelable(true)
            negativeButton(android.R.string.cancel) { }
            positiveButton(android.R.string.ok) { signOutGoogle() }
            show()
        }

    }

    fun onClickRestoreGoogleSignCheck(v: View) {
        MaterialDialog(this).apply {
            title(res = R.string.restore_confirm_title)
            message(res = R.string.restore_confirm_message)
            cancelable(true)
            negativeButton(android.R.string.cancel) { }
            positiveButton(android.R.string.ok) {
                // Same account check as in backup. Without an account, restore starts from
                // restoreSignInLauncher after a successful sign-in.
                if (!EmptyCheck.isEmpty(GoogleSignIn.getLastSignedInAccount(this@BackupActivity))) {
                    AppLogger.d("account o")
                    restoreFromGoogleDrive()
                } else {
                    AppLogger.d("account x")
                    restoreSignInLauncher.launch(signInClient?.signInIntent!!)
                }
            }
            show()
        }
    }

    // 구독 구매 내역 복원
    fun onClickRestorePurchase(view: View) {
        // Passes true, where onResume passes false, when re-querying subscription purchases.
        BillingClientLifecycle.INSTANCE.queryPurchases(true, "subs")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.d("onDestroy")
        // Detaches this screen's listener so the billing singleton stops calling back into the
        // destroyed activity.
        BillingClientLifecycle.INSTANCE.setListener(null)
    }


    // **ActionBar 메뉴 클릭 이벤트**
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // ActionBar 메뉴 - 아이템 클릭 시 뒤로가기 버튼이 눌러진 경우 Back버튼 콜백 이벤트로 위임
            android.R.id.home -> {
                // Delegating to the back callback keeps the restore result the same whether the
                // user taps up or presses back.
                backPressedCallback.handleOnBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Re-installs the listener, refreshes from stored state at once, then re-queries purchases 200
     * ms later. Coming back from the subscriptions page therefore picks up changes.
     */
    override fun onResume() {
        super.onResume()

        BillingClientLifecycle.INSTANCE.setListener(billingListener)

        Handler(Looper.getMainLooper()).postDelayed({
            refreshBackupRestoreUi()
        }, 0)

        Handler(Looper.getMainLooper()).postDelayed({
            if (removeAdsPending) {
                removeAdsPending = false
            }
            // 구독 구매 내역 다시 조회
            BillingClientLifecycle.INSTANCE.queryPurchases(false, "subs")
        }, 200) // 0.2초 정도 여유
    }

    /**
     * Refreshes the sign-in views on every start, so an account change made outside this screen is
     * shown.
     */
    override fun onStart() {
        super.onStart()
        // 이미 구글계정 로그인이 있는지 확인
        val account = GoogleSignIn.getLastSignedInAccount(this)
        updateSignInUi(account)
    }


    /**
     * The only place that switches between the sign-in and account sections. It is called from
     * start, sign-in results, initialization and sign-out.
     */
    private fun updateSignInUi(account: GoogleSignInAccount?) {
        AppLogger.d("updateUI")
        AppLogger.d("account id : ${account?.id}")
        AppLogger.d("account idToken : ${account?.idToken}")
        AppLogger.d("account email : ${account?.email}")
        AppLogger.d("account account name : ${account?.account?.name}")

        // A null account counts as signed out.
        val isSignedIn = !EmptyCheck.isEmpty(account)

        // 구글 로그인 여부
        if (isSignedIn) {
            // 계정 영역 표시, 로그인 영역 숨김
            binding.signInLayout.visibility = View.GONE
            binding.accountLayout.visibility = View.VISIBLE
        } else {
            // 로그인 영역 표시, 계정 영역 숨김
            binding.signInLayout.visibility = View.VISIBLE
            binding.accountLayout.visibility = View.GONE
        }
    }

}
