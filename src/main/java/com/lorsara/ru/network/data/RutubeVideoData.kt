/*
 * Wraps one video string as a SpasData item that can cross a Parcel, written and read back as a
 * single string; a null read at that position throws.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class RutubeVideoData(val video: String) : SpasData, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(video)
    }

    class Creator : Parcelable.Creator<RutubeVideoData> {
        override fun createFromParcel(parcel: Parcel) = RutubeVideoData(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<RutubeVideoData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RutubeVideoData> = Creator()
    }
}
