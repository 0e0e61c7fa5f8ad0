/*
 * Parcels a list of promo TV channels as a count followed by each channel's own record. It
 * rebuilds the list by reading that count and then one UiTvChannel for each entry.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

internal data class UiTvChannelsPromoList(
        val channels: List<PromoTvChannelItem>
) : ParcelableItem {

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(channels.size)
        for (channel in channels) {
            channel.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UiTvChannelsPromoList> {
        override fun createFromParcel(source: Parcel): UiTvChannelsPromoList {
            val size = source.readInt()
            val channels = ArrayList<PromoTvChannelItem>(size)
            for (i in 0 until size) {
                // Every entry comes back as a UiTvChannel, so each written record must be in the
                // form that this creator reads.
                channels.add(UiTvChannel.CREATOR.createFromParcel(source))
            }
            return UiTvChannelsPromoList(channels)
        }

        override fun newArray(size: Int): Array<UiTvChannelsPromoList?> = arrayOfNulls(size)
    }
}
