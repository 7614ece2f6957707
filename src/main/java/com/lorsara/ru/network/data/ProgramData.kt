/*
 * Carries a program's title, preview and PostData list through an Android Parcel, with each post
 * nested using PostData's own layout. The read side in Creator must follow the write side field by
 * field.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class ProgramData(val title: String, val preview: String, val posts: List<PostData>) : SpasData,
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgramData> = Creator()
    }

    override fun describeContents() = 0

    // Posts are stored as their count followed by each post's own parcel data
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(title)
        writeString(preview)
        writeInt(posts.size)
        for (data in posts) {
            data.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<ProgramData> {
        override fun createFromParcel(source: Parcel): ProgramData {
            // Reads mirror writes: title, preview, count, then posts. A program with 3 posts is
            // read as two strings, then 3, then 3 PostData entries of three strings each.
            val title = source.readString()!!
            val preview = source.readString()!!
            val size = source.readInt()
            val list = ArrayList<PostData>(size)
            for (i in 0 until size) {
                list.add(PostData.CREATOR.createFromParcel(source))
            }
            return ProgramData(title, preview, list)
        }

        override fun newArray(size: Int): Array<ProgramData?> {
            return arrayOfNulls(size)
        }
    }
}
