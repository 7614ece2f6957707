/*
 * Holds a day's date and its TvProgramItemData list, parcelled as the date, the item count, then
 * each item via its own writeToParcel.
 */
package com.lorsara.ru.network.data

import android.os.Parcel
import android.os.Parcelable

data class TvDayData(
   val date: Long,
   val programs: List<TvProgramItemData>
) : SpasData, Parcelable {
   override fun describeContents() = 0

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeLong(date)
      dest.writeInt(programs.size)
      programs.forEach { it.writeToParcel(dest, flags) }
   }

   class Creator : Parcelable.Creator<TvDayData> {
      override fun createFromParcel(parcel: Parcel): TvDayData {
         val date = parcel.readLong()
         val size = parcel.readInt()
         val programs = ArrayList<TvProgramItemData>(size)

         // Reads exactly the count written before the items, decoding each with
         // TvProgramItemData's CREATOR so the field order matches writeToParcel.
         repeat(size) {
            programs.add(TvProgramItemData.CREATOR.createFromParcel(parcel))
         }

         return TvDayData(date, programs)
      }

      override fun newArray(size: Int) = arrayOfNulls<TvDayData>(size)
   }

   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<TvDayData> = Creator()
   }
}
