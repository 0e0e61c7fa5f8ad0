/*
 * Models three currencies as shared singletons that carry a display symbol and can travel through
 * an Android Parcel. fromCode maps a text code to one of those instances. When a currency is
 * parcelled, it writes a one-int marker. Its CREATOR reads that marker back and returns the
 * existing instance instead of building a new object.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

abstract class Currency(val symbol: String) : Parcelable {

    /**
     * The match is exact and case-sensitive, so fromCode("usd") misses the USD branch and returns
     * RubCurrency.instance, just as null does.
     */
    companion object {
        /** Unknown or missing codes fall back to roubles. */
        @JvmStatic
        fun fromCode(code: String?) =
            when (code) {
                "RUB" -> RubCurrency.instance
                "EUR" -> EurCurrency.instance
                "USD" -> UsdCurrency.instance
                else -> RubCurrency.instance
            }
    }

    class RubCurrency : Currency("\u20bd") {
        companion object {
            @JvmField
            val instance = RubCurrency()

            @JvmField
            val CREATOR: Parcelable.Creator<RubCurrency> =
                object : Parcelable.Creator<RubCurrency> {
                    override fun createFromParcel(parcel: Parcel): RubCurrency {
                        // Reading the marker keeps the parcel position aligned for whatever
                        // follows; returning the singleton means an unparcelled value is the same
                        // object as RubCurrency.instance, which matters because no subclass
                        // overrides equals.
                        parcel.readInt()

                        return instance
                    }

                    override fun newArray(size: Int): Array<RubCurrency?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The value is never inspected on read, so writing exactly one int is what keeps
            // createFromParcel consuming the same amount of data as was written.
            out.writeInt(1)
        }
    }

    class EurCurrency : Currency("\u20ac") {
        companion object {
            @JvmField
            val instance = EurCurrency()

            @JvmField
            val CREATOR: Parcelable.Creator<EurCurrency> =
                object : Parcelable.Creator<EurCurrency> {
                    override fun createFromParcel(parcel: Parcel): EurCurrency {
                        parcel.readInt()

                        return instance
                    }

                    override fun newArray(size: Int): Array<EurCurrency?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    class UsdCurrency : Currency("$") {
        companion object {
            @JvmField
            val instance = UsdCurrency()

            @JvmField
            val CREATOR: Parcelable.Creator<UsdCurrency> =
                object : Parcelable.Creator<UsdCurrency> {
                    override fun createFromParcel(parcel: Parcel): UsdCurrency {
                        parcel.readInt()

                        return instance
                    }

                    override fun newArray(size: Int): Array<UsdCurrency?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
