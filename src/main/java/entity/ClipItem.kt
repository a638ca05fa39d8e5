/*
 * Holds one clip's columns and carries it between screens as a Parcelable, with clone giving a
 * copy to edit. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, or every later field reads the wrong bytes. isSelected is in neither, so a clip that
 * passes through a Parcel arrives unselected.
 */
package entity

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A clip (note): one row of note_info. A new clip carries its creation and update time.
 * isSelected is a list-screen flag, not a column.
 */
class ClipItem() : Parcelable, Cloneable {
    var id: Long = 0
    var groupId: Long = 0
    var content: String? = null
    var font: String? = null
    var fontSize: Float = 0f
    var fontColor: Int = 0
    var bgColor: Int = 0
    var underLineColor: Int = 0
    var favorite: Long = 0
    var sort: Long = 0
    var createAt: Date? = Date()
    /**
     * A separate Date with createAt's milliseconds, so changing one object leaves the other as it
     * was.
     */
    var updateAt: Date? = createAt?.let { Date(it.time) }
    var mode: String? = null
    var etc: String? = null
    var images: ArrayList<String>? = null
    var color: String? = null
    var isSelected: Boolean = false

    /**
     * Starts from the no-argument defaults, then overwrites every field from the Parcel.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        groupId = parcel.readLong()
        content = parcel.readString()
        font = parcel.readString()
        fontSize = parcel.readFloat()
        fontColor = parcel.readInt()
        bgColor = parcel.readInt()
        underLineColor = parcel.readInt()
        favorite = parcel.readLong()
        sort = parcel.readLong()
        // Serializable slots also carry null, so a clip without dates comes back without dates.
        createAt = parcel.readSerializable() as Date?
        updateAt = parcel.readSerializable() as Date?
        mode = parcel.readString()
        etc = parcel.readString()
        // A list written as null is read back as null, not as an empty list.
        images = parcel.createStringArrayList()
        color = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(groupId)
        dest.writeString(content)
        dest.writeString(font)
        dest.writeFloat(fontSize)
        dest.writeInt(fontColor)
        dest.writeInt(bgColor)
        dest.writeInt(underLineColor)
        dest.writeLong(favorite)
        dest.writeLong(sort)
        dest.writeSerializable(createAt)
        dest.writeSerializable(updateAt)
        dest.writeString(mode)
        dest.writeString(etc)
        dest.writeStringList(images)
        dest.writeString(color)
    }

    override fun describeContents(): Int = 0

    public override fun clone(): ClipItem {
        // super.clone copies every field by reference. The picture list is copied so that adding
        // or removing pictures in the copy leaves the original's list alone.
        val copy = super.clone() as ClipItem
        copy.images = images?.let { ArrayList(it) }
        return copy
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ClipItem> {
            override fun createFromParcel(parcel: Parcel): ClipItem = ClipItem(parcel)

            override fun newArray(size: Int): Array<ClipItem?> = arrayOfNulls(size)
        }
    }
}
