/*
 * Gives each fragment a layout binding and a view model taken from the host activity's
 * ViewModelProvider, so fragments of one activity that use the same class share a single instance.
 * onCreateView builds both, onViewCreated then calls initView, and onDestroyView drops the
 * binding. Subclasses must therefore null-check binding in any callback that can outlive the view.
 * initToolbar wires the toolbar to back navigation and to the listener given to
 * setScrollToTopListener.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import kotlin.reflect.KClass

/**
 * Base of the app's fragments: inflates [layoutId] into [binding] (null outside the view's
 * lifetime), shares the host activity's [viewModel] of [viewModelClass], and calls [initView] once
 * the view exists.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int,
    private val viewModelClass: KClass<VM>
) : Fragment() {

    var binding: B? = null
    lateinit var viewModel: VM
    private var scrollToTopListener: ScrollToTopListener? = null

    val baseActivity: BaseActivity<*, *>?
        get() = activity as? BaseActivity<*, *>

    /** Told when the user taps the screen's toolbar, to bring its list back to the top. */
    interface ScrollToTopListener {
        fun onScrollToTop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Fetched in onCreateView, so viewModel can't be read before the view is created.
        viewModel = ViewModelProvider(requireActivity())[viewModelClass.java]
        val inflated: B = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Uses viewLifecycleOwner rather than the fragment, so the layout's observers stop when
        // the view is destroyed, even while the fragment itself stays.
        inflated.lifecycleOwner = viewLifecycleOwner
        inflated.setVariable(BaseActivity.BR_FRAGMENT, this)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so that a destroyed view is not held while the fragment sits on the back stack.
        binding = null
    }

    abstract fun initView(savedInstanceState: Bundle?)

    fun setScrollToTopListener(listener: ScrollToTopListener?) {
        scrollToTopListener = listener
    }

    /**
     * The toolbar's navigation button goes back, a tap on the toolbar scrolls to the top, and
     * [titleView], when given, shows the destination's label.
     */
    fun initToolbar(toolbar: Toolbar?, titleView: TextView? = null) {
        toolbar?.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The listener is read at tap time, so one set after initToolbar still takes effect.
        toolbar?.setOnClickListener { scrollToTopListener?.onScrollToTop() }
        // findNavController throws when the fragment is not inside a NavHostFragment; runCatching
        // turns that into null, and the title is left as it was.
        val label = runCatching { NavHostFragment.findNavController(this).currentDestination?.label }.getOrNull()
        if (titleView != null && label != null) titleView.text = label
    }
}
