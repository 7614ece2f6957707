/*
 * Audio model holding an audio string and a title, made Parcelable by hand so it can pass between
 * Android components.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class AudioData (
    val audio: String,
    val title: String
): SpasData, Parcelable {

    /**
     * Writes audio then title; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(audio)
        dest.writeString(title)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AudioData> {
        override fun createFromParcel(parcel: Parcel): AudioData {
            // Both reads are non-null asserted, so a parcel holding a null string throws
            // NullPointerException.
            return AudioData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AudioData?> {
            return arrayOfNulls(size)
        }
    }
}
