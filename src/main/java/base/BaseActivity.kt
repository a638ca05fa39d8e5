// Holds the project's stand-in for ads (not carried by this build): initializeAds does nothing.
package base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.ui.LocaleManager
import app.ui.LocaleWrapper
import kotlin.reflect.KClass

/**
 * Base of the app's activities: inflates [layoutId] through data binding into [binding], gets the
 * [viewModel] of [viewModelClass], registers itself with LocaleManager, then runs [onInit] and
 * [onPostInit]. The layout gets the activity as its variable 1 (its click handlers' target). An
 * activity without a layout (the splash) passes none.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int = 0,
    private val viewModelClass: KClass<VM>? = null
) : AppCompatActivity() {

    /**
     * Set only when layoutId is not 0; reading it in an activity without a layout throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: B
    /**
     * Set only when viewModelClass is given; an activity built with null must not read it.
     */
    lateinit var viewModel: VM

    companion object {
        /** The layouts' variable ids for the screen that shows them. */
        const val BR_ACTIVITY = 1
        const val BR_FRAGMENT = 2
    }

    /** Marks an activity that hosts the navigation graph. */
    interface NavigationHandler

    /** Texts and dates follow the language the user chose (LocaleManager's preference). */
    override fun attachBaseContext(newBase: Context) {
        LocaleManager.init(newBase)
        // The wrapped context replaces the base one, so resources resolve in the chosen language.
        // When wrap gives null, the plain context is used.
        super.attachBaseContext(LocaleWrapper.INSTANCE.wrap(newBase) ?: newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleManager.init(this)
        // The view model is made first, so onInit can use it. ViewModelProvider keeps the same
        // instance across configuration changes.
        viewModelClass?.let { viewModel = ViewModelProvider(this)[it.java] }
        if (layoutId != 0) {
            binding = DataBindingUtil.setContentView(this, layoutId)
            // The lifecycle owner lets the layout's LiveData expressions update while the activity
            // is started.
            binding.lifecycleOwner = this
            binding.setVariable(BR_ACTIVITY, this)
        }
        // onInit always runs before onPostInit, and both run after the binding and the view model
        // are set.
        onInit(savedInstanceState)
        onPostInit(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so LocaleManager always points at the activity in front.
        LocaleManager.setActivity(this)
    }

    open fun onInit(savedInstanceState: Bundle?) {}

    open fun onPostInit(savedInstanceState: Bundle?) {}

    /** Ads are not part of this build (a stand-in): there is nothing to initialise. */
    fun initializeAds(activity: Activity) {}
}
