/*
 * Carries a nullable title plus a ContentData list through an Android Parcel; writeToParcel and
 * Creator.createFromParcel must keep the same field order, because the Parcel holds no field
 * names.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class EvangelieData(val content: List<ContentData>, val title: String?) : SpasData,
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvangelieData> = Creator()
    }

    override fun describeContents() = 0

    // Content is stored as its size followed by each item's own parcel data
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(content.size)
        for (data in content) {
            data.writeToParcel(this, flags)
        }
        writeString(title)
    }

    class Creator : Parcelable.Creator<EvangelieData> {
        override fun createFromParcel(source: Parcel): EvangelieData {
            val size = source.readInt()
            val list = ArrayList<ContentData>(size)
            for (i in 0 until size) {
                list.add(ContentData.CREATOR.createFromParcel(source))
            }
            // The title is written after the items, so it is read only once all size items are
            // consumed, and a null title comes back as null.
            return EvangelieData(list, source.readString())
        }

        override fun newArray(size: Int): Array<EvangelieData?> = arrayOfNulls(size)
    }
}
