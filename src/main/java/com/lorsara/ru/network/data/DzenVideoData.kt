/*
 * Parcelable model holding one video string, written and read as a single parcel entry.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class DzenVideoData (
    val video: String
): SpasData, Parcelable {
    /**
     * This is the sole parcel entry; any added field must also be read in createFromParcel at the
     * same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DzenVideoData> {
        override fun createFromParcel(parcel: Parcel): DzenVideoData {
            // The non-null assertion throws NullPointerException when the parcel holds a null
            // video.
            return DzenVideoData(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DzenVideoData?> {
            return arrayOfNulls(size)
        }
    }
}
