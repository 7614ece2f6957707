/*
 * A parcelable program entry with a Long time, display time, description and a mutable isCurrent
 * flag, written and read field by field in one fixed order.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class TvProgramItemData(
   val prgTime: Long,
   val time: String,
   val description: String,
   var isCurrent: Boolean = false) : SpasData, Parcelable {

   override fun describeContents(): Int = 0

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(prgTime)
      dest.writeString(time)
      dest.writeString(description)
      // isCurrent is stored as an Int, 1 for true and 0 for false; createFromParcel treats any
      // nonzero value as true.
      dest.writeInt(if (isCurrent) 1 else 0)
   }

   class Creator : Parcelable.Creator<TvProgramItemData> {
      override fun createFromParcel(parcel: Parcel) =
         TvProgramItemData(parcel.readLong(), parcel.readString()!!,
                           parcel.readString()!!, parcel.readInt() != 0)

      override fun newArray(size: Int) = arrayOfNulls<TvProgramItemData>(size)
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<TvProgramItemData> = Creator()
   }
}
