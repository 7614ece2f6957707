/*
 * Button model with a single title, made Parcelable by writing and reading one string.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class ButtonData (
    val title: String
): SpasData, Parcelable {
    /**
     * This is the only entry written; createFromParcel reads exactly one string back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ButtonData> {
        override fun createFromParcel(parcel: Parcel): ButtonData {
            // The non-null assertion throws if the parcel carried a null title.
            return ButtonData(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ButtonData?> {
            return arrayOfNulls(size)
        }
    }
}
