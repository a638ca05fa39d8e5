/*
 * Mutable label record with a shallow clone and an update that overwrites every field from another
 * record.
 */
package model

import java.util.Date

/**
 * A label: one row of groups_info. memoTotalCount is read back as the live count of the label's
 * clips. A new label is editable (availableEdit 1) and carries its creation time.
 */
class ClipRecord : Cloneable {
    var id: Long = 0
    var name: String? = null
    var color: String? = null
    var availableEdit: Int = 1
    var sort: Long = 0
    var timestamp: Date? = Date()
    var selected: Int = 0
    var memoTotalCount: Int = 0

    public override fun clone(): ClipRecord = super.clone() as ClipRecord

    /** Takes every column of other, as after other was written to this label's row. */
    fun update(other: ClipRecord?) {
        // A null argument leaves this record unchanged.
        other ?: return
        // The id is copied too, so after update this object stands for other's row.
        id = other.id
        name = other.name
        color = other.color
        availableEdit = other.availableEdit
        sort = other.sort
        timestamp = other.timestamp
        selected = other.selected
        memoTotalCount = other.memoTotalCount
    }
}
