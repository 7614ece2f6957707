/*
 * Carries a list of PrayerTag through an Android Parcel by nesting each tag's own layout after a
 * count.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class PrayersData(val tags: List<PrayerTag>) : SpasData, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrayersData> = Creator()
    }

    override fun describeContents() = 0

    // Tags are stored as their count followed by each tag's own parcel data
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<PrayersData> {
        override fun createFromParcel(source: Parcel): PrayersData {
            // The count both sizes the ArrayList and bounds the loop. A count of 0 yields an empty
            // list, and each of the size iterations consumes one whole tag, its title plus its own
            // content.
            val size = source.readInt()
            val list = ArrayList<PrayerTag>(size)
            for (i in 0 until size) {
                list.add(PrayerTag.CREATOR.createFromParcel(source))
            }
            return PrayersData(list)
        }

        override fun newArray(size: Int): Array<PrayersData?> = arrayOfNulls(size)
    }
}
