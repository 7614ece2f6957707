/*
 * Parcelable content model in which only text is required and title, audio and video may be null;
 * it is not a data class, so equality is by reference.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

class ContentData (
    val title: String?,
    val text: String,
    val audio: String?,
    val video: String?
): SpasData, Parcelable {
    /**
     * Field order here is the parcel layout; createFromParcel reads title, text, audio and video
     * in the same sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
        dest.writeString(audio)
        dest.writeString(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentData> {
        override fun createFromParcel(parcel: Parcel): ContentData {
            // Only text is asserted non-null; a null title, audio or video passes through as null.
            return ContentData(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContentData?> {
            return arrayOfNulls(size)
        }
    }
}
