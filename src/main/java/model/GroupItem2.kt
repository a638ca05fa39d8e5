/*
 * Parcelable cell data passed between note screens in argument lists. PhotoFragment, for one,
 * reads sourceType and path to decode the picture on screen. The Parcel constructor and
 * writeToParcel must keep the same field order, or every later field reads the wrong bytes.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/**
 * One picture cell of a note (the viewer's grid, the editor's strip, the photo screen). sourceType
 * 0 is a content Uri in path, 2 a file name under filesDir/clipboard/; count 0 hides the cell's
 * delete button. The gallery rows (ListItemHolder, NoteHolder) show it too, flagged by NoteHolder.
 */
class GroupItem2() : Parcelable {
    /**
     * Stays null until set, which is distinct from 0.
     */
    var sourceType: Int? = null
    var path: String? = null
    var remotePath: String? = null
    var displayMode: Int? = null
    var transformType: Int = 0
    var count: Int = 0
    var ratio: String? = null
    var type: Int = 0
    /**
     * A cell spans one column unless set otherwise.
     */
    var span: Int = 1
    var selected: Int = 0
    var mode: Int = 0
    var flag: Int = 0

    constructor(parcel: Parcel) : this() {
        // readValue and writeValue carry a type marker, so a null sourceType or displayMode
        // survives the trip; the plain Ints use readInt.
        sourceType = parcel.readValue(Int::class.java.classLoader) as Int?
        path = parcel.readString()
        remotePath = parcel.readString()
        displayMode = parcel.readValue(Int::class.java.classLoader) as Int?
        transformType = parcel.readInt()
        count = parcel.readInt()
        ratio = parcel.readString()
        type = parcel.readInt()
        span = parcel.readInt()
        selected = parcel.readInt()
        mode = parcel.readInt()
        flag = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(sourceType)
        dest.writeString(path)
        dest.writeString(remotePath)
        dest.writeValue(displayMode)
        dest.writeInt(transformType)
        dest.writeInt(count)
        dest.writeString(ratio)
        dest.writeInt(type)
        dest.writeInt(span)
        dest.writeInt(selected)
        dest.writeInt(mode)
        dest.writeInt(flag)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupItem2> {
            override fun createFromParcel(parcel: Parcel): GroupItem2 = GroupItem2(parcel)

            override fun newArray(size: Int): Array<GroupItem2?> = arrayOfNulls(size)
        }
    }
}
