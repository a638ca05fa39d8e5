/*
 * Holds the data for an empty-state row; the two setters simply set iconResId and titleColorRes.
 */
package model

/**
 * The empty-state row of a list: a title in a colour, an optional subtitle and icon, and the
 * row's padding in dp (left, top, right, bottom) in [padding].
 */
class GroupItem @JvmOverloads constructor(var title: String?, var titleColorRes: Int = 0) {
    var subtitle: String? = null
    var subtitleColorRes: Int = 0
    var iconResId: Int = 0
    var padding: List<Int>? = null

    fun setIcon(resId: Int) {
        iconResId = resId
    }

    /**
     * Sets only the title's colour; subtitleColorRes is set directly.
     */
    fun setTextColorRes(resId: Int) {
        titleColorRes = resId
    }
}
