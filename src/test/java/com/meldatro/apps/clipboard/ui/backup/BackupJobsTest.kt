/*
 * Robolectric tests of BackupActivity covering sign-in and sign-out, backup of the database and
 * images to a DriveStandInServer started for each test, restore, and the locked state without a
 * subscription. Each test resets Store before and after and stops the server, so purchases and
 * uploaded files stay within one test. The helpers chain in a fixed order: a button click opens a
 * dialog, confirm presses its positive button, signIn answers the sign-in activity the screen
 * started, and settle waits until the backup date preference is written.
 */
package com.meldatro.apps.clipboard.ui.backup

import android.app.Activity
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.android.billingclient.api.BillingClient
import com.google.android.gms.auth.api.signin.SignInStandInActivity
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.room.database.DatabaseManager
import com.meldatro.apps.clipboard.ui.Screens.launchHome
import com.meldatro.apps.clipboard.ui.Screens.settle
import com.meldatro.apps.clipboard.ui.purchase.Store
import com.meldatro.apps.clipboard.ui.purchase.Store.idle
import com.meldatro.apps.clipboard.ui.purchase.Store.openFromSettings
import com.meldatro.apps.clipboard.ui.splash.SplashActivity
import common.utils.CommonUtils
import entity.ClipItem
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.DriveStandInServer

/** Issue 11: sign-in, backup to and restore from the Drive stand-in, behind the subscription. */
@RunWith(RobolectricTestRunner::class)
class BackupJobsTest {
    /**
     * Getters are read on every use, so they follow the current test's Application and database.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val clips get() = DatabaseManager.getInstance(app)!!.groupDao()
    /**
     * Creates the clipboard folder on first access, so image() can write into it.
     */
    private val images get() = File(app.filesDir, "clipboard").apply { mkdirs() }
    private lateinit var drive: DriveStandInServer

    @Before
    fun setUp() {
        Store.reset()
        drive = DriveStandInServer.start(0)
    }

    @After
    fun tearDown() {
        drive.stop()
        Store.reset()
    }

    private fun clip(text: String) = clips.insertNoteReturningId(ClipItem().apply { content = text; groupId = 1 })

    /**
     * Writes size bytes, each index truncated to a byte. The test sizes of 2048 and 500 sit on
     * either side of the one-kilobyte cut the backup test checks.
     */
    private fun image(name: String, size: Int) = File(images, name).apply { writeBytes(ByteArray(size) { it.toByte() }) }

    /** The subscriber's backup screen: the store confirms the subscription when it opens. */
    private fun openSubscribed(): BackupActivity {
        // Records a subscription for backup_restore before the activity opens, so the store query
        // it makes finds it. idle() then lets the store's replies arrive.
        BillingClient.recordPurchaseForTest("backup_restore", BillingClient.ProductType.SUBS)
        return Robolectric.buildActivity(BackupActivity::class.java).setup().get().also { idle() }
    }

    private fun confirm() {
        // Idling first lets the dialog posted by the previous click show before it is fetched as
        // the latest.
        idle()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    /** Answers the sign-in screen the activity started, as the user signing in. */
    private fun signIn(screen: Activity) {
        // Takes the intent the screen started for a result and creates the sign-in activity from
        // it.
        val started = shadowOf(screen).nextStartedActivityForResult
        val ui = Robolectric.buildActivity(SignInStandInActivity::class.java, started.intent).create().get()
        // Feeds the sign-in activity's result code and data back to the screen, as if that
        // activity had finished.
        shadowOf(screen).receiveResult(started.intent, shadowOf(ui).resultCode, shadowOf(ui).resultIntent)
        idle()
    }

    /** Backs up while signed out: the backup asks for sign-in first, then runs. */
    private fun backUp(screen: BackupActivity) {
        screen.binding.backupButton.performClick()
        confirm()
        signIn(screen)
        // The preference defaults to 0 here, so any non-zero value means a backup has finished and
        // stamped its time.
        settle { CommonUtils.getLongPreference(app, "LAST_DATE_OF_GOOGLE_BACKUP", 0L) != 0L }
    }

    @Test
    fun signingInAndOutSwitchesBetweenTheSignInAndAccountViews() {
        val screen = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        val binding = screen.binding
        // No purchase is recorded in this test; sign-in alone switches the layouts.
        assertEquals(View.VISIBLE, binding.signInLayout.visibility)
        assertEquals(View.GONE, binding.accountLayout.visibility)

        binding.signInButton.performClick()
        signIn(screen)
        assertEquals(View.GONE, binding.signInLayout.visibility)
        assertEquals(View.VISIBLE, binding.accountLayout.visibility)

        binding.signOutButton.performClick()
        confirm()
        assertEquals(View.VISIBLE, binding.signInLayout.visibility)
        assertEquals(View.GONE, binding.accountLayout.visibility)
    }

    @Test
    fun backupPutsTheDatabaseAndEachImageOverOneKilobyteOnDriveAndShowsTheDate() {
        clip("kept")
        image("clipboard_1.jpg", 2048)
        image("clipboard_2.jpg", 500)
        val screen = openSubscribed()

        backUp(screen)

        // Expected: the database and its -shm and -wal companions, plus clipboard_1 at 2048 bytes.
        // clipboard_2, at 500 bytes, is not uploaded.
        assertEquals(
            setOf("clipboard.db", "clipboard.db-shm", "clipboard.db-wal", "clipboard_1.jpg"),
            drive.fileNames().toSet()
        )
        assertEquals(View.VISIBLE, screen.binding.layoutCloudStatus.visibility)
        // Rebuilds the expected text from the same preference and format, so the comparison is
        // exact.
        val date = CommonUtils.formatTimestamp(
            CommonUtils.getLongPreference(app, "LAST_DATE_OF_GOOGLE_BACKUP", 0L), screen.getString(R.string.backup_date_format)
        )
        assertEquals(screen.getString(R.string.last_backup_date, date), screen.binding.textCloudInfo.text.toString())
    }

    @Test
    fun restoreBringsBackTheBackedUpClipsAndImagesAndTheAppRestartsOnThem() {
        clip("backed up")
        val picture = image("clipboard_1.jpg", 2048)
        // The purchase is recorded before launch, so the settings path reaches a subscribed backup
        // screen.
        BillingClient.recordPurchaseForTest("backup_restore", BillingClient.ProductType.SUBS)
        val main = launchHome()
        val opened = openFromSettings(main, { it.titleText }, BackupActivity::class.java)
        val screen = opened.screen
        backUp(screen)

        // A clip added and an image deleted after the backup; the restore must undo both.
        clip("added later")
        picture.delete()
        screen.binding.restoreButton.performClick()
        confirm()
        // Restore ends with this toast; waiting for it keeps the file check from racing the copy.
        settle { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.restore_complete) }
        // The deleted image comes back at its backed-up size.
        assertEquals(2048L, picture.length())

        // The result passes back along the chain: the backup screen to settings, settings to home.
        // Home then starts SplashActivity, which restarts the app on the restored data.
        screen.onBackPressedDispatcher.onBackPressed()
        shadowOf(opened.setting).receiveResult(opened.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        shadowOf(main).receiveResult(opened.settingIntent, shadowOf(opened.setting).resultCode, null)
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Only the backed-up clip remains; "added later" is gone with the restored database.
        assertEquals(listOf("backed up"), clips.getSelectedGroupNotes(0).map { it.content })
    }

    @Test
    fun withoutASubscriptionBackupAndRestoreStayLocked() {
        // The preference is set to 1 while no purchase is recorded. The layout still stays gone,
        // so this value alone does not unlock backup.
        CommonUtils.setIntPreference(app, "backup_restore", 1)
        val screen = Robolectric.buildActivity(BackupActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, screen.binding.backupRestoreLayout.visibility)
        assertEquals(screen.getString(R.string.subscription_status_inactive), screen.binding.subscriptionStatusText.text.toString())
    }
}
