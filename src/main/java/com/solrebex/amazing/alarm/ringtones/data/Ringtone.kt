/*
 * Holds one ringtone's id, raw resource id, title and playing flag, and can be passed through a
 * Parcel. The secondary constructor reads fields in the same order writeToParcel writes them, so
 * the two must change together.
 */
package com.solrebex.amazing.alarm.ringtones.data

import android.os.Parcel
import android.os.Parcelable

data class Ringtone(
    val id: Int,
    val rawResourceId: Int,
    val title: String,
    var isPlaying: Boolean = false
) : Parcelable {
    /**
     * A missing title is read back as an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(rawResourceId)
        parcel.writeString(title)
        // The flag goes out as one byte, 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (isPlaying) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ringtone> {
        override fun createFromParcel(parcel: Parcel): Ringtone {
            return Ringtone(parcel)
        }

        override fun newArray(size: Int): Array<Ringtone?> {
            return arrayOfNulls(size)
        }
    }
}
