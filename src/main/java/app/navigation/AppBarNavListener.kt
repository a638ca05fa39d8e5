package app.navigation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.Openable
import java.lang.ref.WeakReference

/**
 * Navigation destination change listener for AppBar
 *
 * @param context context
 * @param configuration AppBarConfiguration
 */
internal abstract class AppBarNavListener(
    val context: Context,
    val configuration: AppBarConfiguration
) : NavController.OnDestinationChangedListener {
    /**
     * Held weakly so this listener does not keep the drawer layout alive; null when the
     * configuration has no Openable.
     */
    private val openableRef: WeakReference<Openable>? =
        configuration.openableLayout?.let { WeakReference(it) }
    // 액션바 아이콘 표시를 위한 DrawerArrowDrawable
    private var arrowDrawable: DrawerArrowDrawable? = null
    private var animator: ValueAnimator? = null

    // NavDestination이 변경될 때 호출되는 메인 메소드
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        //NavGraph 타입은 무시
        if (destination is NavGraph) {
            // Graphs only group destinations, so only a concrete destination changes the bar.
            return
        }
        // 참조된 Openable 객체 가져오기
        val openableLayout = openableRef?.get()
        //  Openable 객체가 참조되었지만 해제된 경우
        if (openableRef != null && openableLayout == null) {
            // 목적지 변경 리스너 제거
            controller.removeOnDestinationChangedListener(this)
            // The drawer layout was collected, so this listener unregisters itself and stops
            // updating the bar.
            return
        }
        // 목적지의 라벨을 계산하여 액션바 라벨 업데이트
        val label = destination.fillInLabel(context, arguments)
        if (label != null) {
            setActionBarTitle(label)
        }
        val isTopLevelDestination: Boolean = configuration.isTopLevelDestination(destination)
        // 최상위 목적지이고 Openable이 없는 경우
        if (openableLayout == null && isTopLevelDestination) {
            // 액션바 아이콘 제거
            setActionBarIcon(null, 0)
        } else {
            // Hamburger only for a top-level destination with a drawer; every other destination
            // gets the up arrow.
            updateIndicator(openableLayout != null && isTopLevelDestination)
        }
    }
    private fun updateIndicator(showAsDrawerIndicator: Boolean) {
        // 기존 drawable이 있을 때만 애니메이션 적용
        val animate = arrowDrawable != null
        // The first indicator is created and set straight to its end state; later calls animate
        // from the current one.
        val actionBarDrawer = arrowDrawable ?: DrawerArrowDrawable(context).apply {
            arrowDrawable = this
        }

        val endValue: Float = if (showAsDrawerIndicator) {
            0f  // hamburger (drawer indicator)
        } else {
            1f  // full arrow (up indicator)
        }
        setActionBarIcon(actionBarDrawer, if (showAsDrawerIndicator) ActionBarIcons.OPEN else ActionBarIcons.CLOSED)
        if (animate) {
            // Starting from the current progress lets an interrupted transition continue instead
            // of jumping.
            val startValue = actionBarDrawer.progress
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(actionBarDrawer, "progress", startValue, endValue).apply {
                start()
            }
        } else {
            actionBarDrawer.progress = endValue
        }
    }
    protected abstract fun setActionBarIcon(drawable: Drawable?, description: Int)
    protected abstract fun setActionBarTitle(title: CharSequence)
}
