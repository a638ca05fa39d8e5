/*
 * A Parcelable with no fields: writeToParcel writes nothing and the parcel constructor reads
 * nothing, so an unpacked instance carries no data of its own.
 */
package com.meldatro.apps.clipboard.data

import android.os.Parcel
import android.os.Parcelable

/** The notification a launch came from, handed on from the splash screen to the main screen. */
class NotificationData() : Parcelable {
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NotificationData> {
        override fun createFromParcel(parcel: Parcel) = NotificationData(parcel)

        override fun newArray(size: Int) = arrayOfNulls<NotificationData>(size)
    }
}
