/*
 * Tests the remove-ads and backup-subscription flows against the billing client's test hooks.
 * recordPurchaseForTest puts a purchase in the client's store, and Store.reset empties the store
 * and drops cached billing state before and after each test. Each test clicks the real purchase
 * buttons, runs the looper with Store.idle so billing answers arrive, and then checks the
 * remove_ads preference, home's ad container or the backup screen. A purchase click with nothing
 * recorded stays unpaid, so a test checks the unpaid state first and then the paid one.
 */
package com.meldatro.apps.clipboard.ui.purchase

import android.view.View
import app.databinding.MainBaseBinding
import app.databinding.RemoveAdsBinding
import com.android.billingclient.api.BillingClient
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.ui.Screens.current
import com.meldatro.apps.clipboard.ui.Screens.launchHome
import com.meldatro.apps.clipboard.ui.backup.BackupActivity
import com.meldatro.apps.clipboard.ui.main.main.MainActivity
import com.meldatro.apps.clipboard.ui.main.main.MainFragment
import com.meldatro.apps.clipboard.ui.purchase.Store.idle
import com.meldatro.apps.clipboard.ui.purchase.Store.openFromSettings
import common.utils.CommonUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Issue 10: remove ads and the backup subscription on the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class PurchaseJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = Store.reset()

    @After
    fun tearDown() = Store.reset()

    /**
     * A missing key reads as false, so ads count as shown until the preference is written.
     */
    private fun removeAds() = CommonUtils.getBooleanPreference(app, "remove_ads", false)

    /**
     * The container holding the ads on home's main fragment.
     */
    private fun adContainer(main: MainActivity) = ((current(main) as MainFragment).binding as MainBaseBinding).relativeLayout

    @Test
    fun removeAdsShowsThePriceBuysUnpaidAndARecordedPurchaseRemovesTheAds() {
        val main = launchHome()
        assertEquals(View.VISIBLE, adContainer(main).visibility)
        // The settings entry versionText is the one that opens RemoveAdsActivity.
        val screen = openFromSettings(main, { it.versionText }, RemoveAdsActivity::class.java).screen
        val binding = screen.binding as RemoveAdsBinding
        // The price shown is whatever the billing client reports in the product details.
        assertEquals("$1.99", binding.priceText.text.toString())

        binding.removeAdsLayout.performClick()
        idle()
        // With no purchase recorded, the click leaves the preference false.
        assertFalse(removeAds())

        BillingClient.recordPurchaseForTest("remove_ads", BillingClient.ProductType.INAPP)
        binding.removeAdsLayout.performClick()
        idle()
        assertTrue(removeAds())
        // A fresh home reads the preference and hides the ad container.
        assertEquals(View.GONE, adContainer(launchHome()).visibility)
    }

    @Test
    fun restoringPurchasesWithNoneKeepsRemoveAdsFalse() {
        // Opened directly, not through settings, since only the restore button matters here.
        val screen = Robolectric.buildActivity(RemoveAdsActivity::class.java).setup().get()
        idle()
        (screen.binding as RemoveAdsBinding).restoreLayout.performClick()
        idle()
        assertFalse(removeAds())
        // Restoring with nothing found must not show a toast at all.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun openingTheBackupScreenKeepsAPaidRemoveAds() {
        BillingClient.recordPurchaseForTest("remove_ads", BillingClient.ProductType.INAPP)
        // The purchase exists only in the billing store here, and the preference must be true once
        // the backup screen's billing work has run.
        Robolectric.buildActivity(BackupActivity::class.java).setup()
        idle()
        assertTrue(removeAds())
    }

    @Test
    fun backupSubscriptionShowsPriceAndPeriodSubscribesUnpaidAndRestoringARecordedOneUnlocksBackup() {
        val screen = openFromSettings(launchHome(), { it.titleText }, BackupActivity::class.java).screen
        val binding = screen.binding
        assertEquals("$1.99", binding.priceText.text.toString())
        // The period text must match the monthly billing period string.
        assertEquals(screen.getString(R.string.billing_period_month), binding.textCloudDesc.text.toString())

        binding.subscribeButton.performClick()
        idle()
        // An unpaid subscribe click keeps the backup and restore controls hidden.
        assertEquals(View.GONE, binding.backupRestoreLayout.visibility)

        BillingClient.recordPurchaseForTest("backup_restore", BillingClient.ProductType.SUBS)
        binding.restorePurchaseButton.performClick()
        idle()
        // Restoring a recorded subscription shows those controls and sets the status text to
        // active.
        assertEquals(View.VISIBLE, binding.backupRestoreLayout.visibility)
        assertEquals(screen.getString(R.string.subscription_status_active), binding.subscriptionStatusText.text.toString())
    }
}
