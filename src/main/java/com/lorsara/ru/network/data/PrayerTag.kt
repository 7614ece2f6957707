/*
 * Carries a prayer tag's title and its ContentData list through an Android Parcel. PrayersData
 * writes and reads these tags back to back, so this layout must stay in step with its Creator.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class PrayerTag(val title: String, val content: List<ContentData>) : SpasData, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrayerTag> = Creator()
    }

    override fun describeContents() = 0

    // Content is stored as its size followed by each item's own parcel data
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeInt(content.size)
        for (data in content) {
            data.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<PrayerTag> {
        override fun createFromParcel(source: Parcel): PrayerTag {
            // The title comes first, matching writeToParcel, so a tag with two items is read as
            // the title, then 2, then two ContentData entries.
            val title = source.readString()!!
            val size = source.readInt()
            val list = ArrayList<ContentData>(size)
            for (i in 0 until size) {
                list.add(ContentData.CREATOR.createFromParcel(source))
            }
            return PrayerTag(title, list)
        }

        override fun newArray(size: Int): Array<PrayerTag?> = arrayOfNulls(size)
    }
}
