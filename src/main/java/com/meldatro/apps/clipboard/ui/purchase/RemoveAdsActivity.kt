/*
 * Shows the remove-ads purchase screen and passes purchase and restore taps to the shared
 * BillingClientLifecycle instance. onInit registers the back callback, gives this activity to the
 * billing lifecycle, and then builds the views. setupViews fits the root layout to the insets,
 * sets up the toolbar, attaches the billing lifecycle to the process lifecycle, and fills in the
 * texts. The price comes from BillingManager's product details, so BillingManager.initialize runs
 * before that lookup.
 */
package com.meldatro.apps.clipboard.ui.purchase

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseActivity
import com.meldatro.apps.clipboard.purchase.BillingClientLifecycle
import com.android.billingclient.api.BillingClient
import com.meldatro.apps.clipboard.R
import com.meldatro.apps.clipboard.data.ProductDetailsData
import com.meldatro.apps.clipboard.manager.BillingManager
import app.databinding.AbstractRemoveAdsBinding
import app.purchase.RemoveAdsViewModel

class RemoveAdsActivity : BaseActivity<AbstractRemoveAdsBinding, RemoveAdsViewModel>(
    R.layout.activity_remove_ads, RemoveAdsViewModel::class
) {
    private fun initLayoutStub() {}

    private fun initExtrasStub() {}

    /**
     * Back presses and the toolbar up arrow both come here, and both just finish the activity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, backCallback)

        // Runs before setupViews, so the billing lifecycle already holds this activity when it is
        // attached as a process observer.
        connectBilling()

        initLayoutStub()
        initExtrasStub()
        setupViews()
    }

    override fun onPostInit(savedInstanceState: Bundle?) {}

    private fun connectBilling() {
        BillingClientLifecycle.INSTANCE.setCurrentActivity(this)
    }

    private fun setupViews() {
        // Turns system-bar, cutout and keyboard insets into root margins. With a 48px navigation
        // bar and a 300px open keyboard, the combined bottom inset is 300, so bottomMargin is 300.
        // Returning CONSUMED keeps the insets from reaching child views.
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

        // Observes the process lifecycle rather than this activity's lifecycle.
        ProcessLifecycleOwner.get().lifecycle.addObserver(BillingClientLifecycle.INSTANCE)

        BillingManager.initialize(this)
        val productDetails: ProductDetailsData? = BillingManager.productDetails?.get("remove_ads")

        binding.subtitleText.text = getString(R.string.remove_ads_subtitle)
        binding.titleText.text = getString(R.string.remove_ads_title)

        // If no details are stored for remove_ads, or the offer map has no formattedPrice, the
        // price text is empty.
        val formattedPrice = productDetails?.oneTimePurchaseOfferDetails?.get("formattedPrice") as String? ?: ""
        binding.priceText.text = formattedPrice
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun onClickRemoveAds(view: View) {
        // Starts the purchase of the remove_ads product on the same instance that connectBilling
        // gave this activity.
        BillingClientLifecycle.INSTANCE.purchase("remove_ads", "")
    }

    fun onClickRestorePurchase(view: View) {
        BillingClientLifecycle.INSTANCE.queryPurchases(true, BillingClient.ProductType.INAPP)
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
}
