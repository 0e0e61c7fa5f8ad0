package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * The user's subscription as the UI sees it, mapped from the server subscription by
 * toSubscriptionModel: price in whole units of [currencySymbol], [quantity] [duration]s per paid
 * period, the trial length, the platform it was bought on and the end of the current period
 * ([endsAt], epoch millis). [title] is the subscription's display name; the server model carries
 * none, so it stays empty unless a caller sets it.
 */
data class ContentDetails(
    val price: Long,
    val currencySymbol: String,
    val quantity: Long,
    val duration: TimeMapper,
    val trialDuration: Long,
    val trialDurationUnit: TimeMapper,
    @JvmField val active: Boolean,
    val trial: Boolean,
    val platform: AuthProvider,
    val recurrent: Boolean,
    val endsAt: Long,
    val title: String = ""
) : Parcelable {

    /** Where the subscription was bought and is managed. */
    val provider: AuthProvider get() = platform

    /** Same as [provider]. */
    val authProvider: AuthProvider get() = platform

    /** End of the current period: the next payment date, or the expiry when not renewed. */
    val expiresAt: Long get() = endsAt

    /** Same as [expiresAt]. */
    val prolongationDate: Long get() = endsAt

    /** Length of the trial, in [trialPeriodUnit]s. */
    val trialPeriod: Long get() = trialDuration

    /** Unit of [trialPeriod]. */
    val trialPeriodUnit: TimeMapper get() = trialDurationUnit

    /** Whether the subscription renews by itself at [endsAt]. */
    val autoRenewal: Boolean get() = recurrent

    /** A running subscription: the current period is paid for. */
    val isPaid: Boolean get() = active

    /** Same as [title]. */
    val name: String get() = title

    /** Price of one period, in [currencySymbol]. */
    val amount: Long get() = price

    override fun describeContents(): Int = 0

    /**
     * Fields are written inline in constructor order; CREATOR reads them back in the same order
     * (UiUser nests a subscription this way, without a class name).
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(price)
        dest.writeString(currencySymbol)
        dest.writeLong(quantity)
        dest.writeParcelable(duration, flags)
        dest.writeLong(trialDuration)
        dest.writeParcelable(trialDurationUnit, flags)
        dest.writeInt(if (active) 1 else 0)
        dest.writeInt(if (trial) 1 else 0)
        dest.writeParcelable(platform, flags)
        dest.writeInt(if (recurrent) 1 else 0)
        dest.writeLong(endsAt)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentDetails> = object : Parcelable.Creator<ContentDetails> {
            override fun createFromParcel(source: Parcel): ContentDetails = ContentDetails(
                source.readLong(),
                source.readString()!!,
                source.readLong(),
                source.readParcelable(ContentDetails::class.java.classLoader)!!,
                source.readLong(),
                source.readParcelable(ContentDetails::class.java.classLoader)!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readParcelable(ContentDetails::class.java.classLoader)!!,
                source.readInt() != 0,
                source.readLong(),
                source.readString()!!
            )

            override fun newArray(size: Int): Array<ContentDetails?> = arrayOfNulls(size)
        }

        /**
         * Placeholder for a partner user whose subscription is unknown: inactive, nothing paid,
         * ending now, provided through the partner API (the only provider the subscription screen
         * shows an inactive subscription for).
         */
        @JvmStatic
        fun empty(): ContentDetails = ContentDetails(
            price = 0,
            currencySymbol = "",
            quantity = 0,
            duration = TimeMapper.Day,
            trialDuration = 0,
            trialDurationUnit = TimeMapper.Day,
            active = false,
            trial = false,
            platform = AuthProvider.ApiProvider,
            recurrent = false,
            endsAt = System.currentTimeMillis()
        )
    }
}

/** The same subscription under the name the navigation code and UserDelegateImpl use. */
typealias SubscriptionModel = ContentDetails
