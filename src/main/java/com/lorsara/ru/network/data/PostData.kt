/*
 * Carries a post's title, description and video through an Android Parcel as three strings,
 * written and read back in the same order.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class PostData(val title: String, val description: String, val video: String) : SpasData,
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostData> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(description)
        writeString(video)
    }

    class Creator : Parcelable.Creator<PostData> {
        override fun createFromParcel(source: Parcel): PostData {
            // Each readString is forced non-null with !!, so a Parcel holding a null in any of the
            // three slots throws NullPointerException here.
            return PostData(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PostData?> {
            return arrayOfNulls(size)
        }
    }
}
