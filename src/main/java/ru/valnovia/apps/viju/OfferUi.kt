/*
 * Holds one purchasable offer's pricing, duration, trial and display values and carries them
 * across Android Parcels. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order. The two methods must change
 * together whenever a field is added, removed or reordered. Booleans travel as ints, enum-like
 * units and the platform travel as nested Parcelables, and the nullable markedBest carries a
 * presence int before its value.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

data class OfferUi(
    val id: String,
    val platform: AuthProvider,
    val price: Long,
    val priceCurrency: String,
    val duration: Long,
    val durationUnit: TimeMapper,
    val title: String,
    val description: String?,
    val trialDuration: Long,
    val trialDurationUnit: TimeMapper,
    val platformSubscriptionId: String,
    val trialAvailable: Boolean,
    val position: Int,
    val backgroundUrl: String?,
    val webBenefits: List<String>?,
    val mobileTitle: String?,
    val mobilePrice: String?,
    val markedBest: Boolean?,
    val linkedOfferId: String,
    val buttonText: String,
    val mobileBannerBackground: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here pairs with one read in createFromParcel at the same position, so a single
     * missing or extra write shifts all later values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeParcelable(platform, flags)
        parcel.writeLong(price)
        parcel.writeString(priceCurrency)
        parcel.writeLong(duration)
        parcel.writeParcelable(durationUnit, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeLong(trialDuration)
        parcel.writeParcelable(trialDurationUnit, flags)
        parcel.writeString(platformSubscriptionId)
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (trialAvailable) 1 else 0)
        parcel.writeInt(position)
        parcel.writeString(backgroundUrl)
        // A null list is written so that createStringArrayList gives back null, which keeps
        // webBenefits null after the round trip.
        parcel.writeStringList(webBenefits)
        parcel.writeString(mobileTitle)
        parcel.writeString(mobilePrice)
        // Presence flag first, then the value when present
        if (markedBest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Worked values: true is written as ints 1,1, false as 1,0, and null as a single 0, so
            // the reader takes the second int only after seeing 1.
            parcel.writeInt(if (markedBest) 1 else 0)
        }
        parcel.writeString(linkedOfferId)
        parcel.writeString(buttonText)
        parcel.writeString(mobileBannerBackground)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferUi> =
            object : Parcelable.Creator<OfferUi> {
                // The !! reads assume writeToParcel produced this parcel, since that method never
                // writes null in those positions; any other source holding null there throws
                // NullPointerException.
                override fun createFromParcel(parcel: Parcel) = OfferUi(
                    parcel.readString()!!,
                    parcel.readParcelable(OfferUi::class.java.classLoader)!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readParcelable(OfferUi::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readParcelable(OfferUi::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                // Used by Android when it needs a typed array of these, for example to unparcel an
                // array of offers.
                override fun newArray(size: Int): Array<OfferUi?> = arrayOfNulls(size)
            }
    }
}
