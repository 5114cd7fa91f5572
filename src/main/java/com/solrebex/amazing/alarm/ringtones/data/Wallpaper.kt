/*
 * Describes one wallpaper asset by id, file name and display title, and makes it Parcelable.
 * Fields are read back in the order id, resourceName, title, matching writeToParcel.
 */
package com.solrebex.amazing.alarm.ringtones.data

import android.os.Parcel
import android.os.Parcelable

data class Wallpaper(val id: Int, val resourceName: String, val title: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallpaper> = object : Parcelable.Creator<Wallpaper> {
            // A null string in the parcel throws here through the !! operator.
            override fun createFromParcel(parcel: Parcel) = Wallpaper(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Wallpaper>(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(resourceName)
        dest.writeString(title)
    }
}
