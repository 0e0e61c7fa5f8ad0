package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable

/**
 * Unit of an offer or subscription period (the server's duration_unit: day, week, month, year).
 * Each unit is a singleton, and parcelling always yields that same instance. [format] gives the
 * count with the unit's plural, e.g. "3 days".
 */
sealed class TimeMapper(private val pluralRes: Int) : Parcelable {

    fun format(resources: ResourcesProvider, count: Int): String =
        resources.getQuantityString(pluralRes, count, count)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A marker only; createFromParcel reads it back and returns the singleton.
        dest.writeInt(1)
    }

    object Day : TimeMapper(R.plurals.subscription__x_days) {
        @JvmField
        val CREATOR: Parcelable.Creator<Day> = singletonCreator(this)
    }

    object Week : TimeMapper(R.plurals.subscription__x_weeks) {
        @JvmField
        val CREATOR: Parcelable.Creator<Week> = singletonCreator(this)
    }

    object Month : TimeMapper(R.plurals.subscription__x_months) {
        @JvmField
        val CREATOR: Parcelable.Creator<Month> = singletonCreator(this)
    }

    object Year : TimeMapper(R.plurals.subscription__x_years) {
        @JvmField
        val CREATOR: Parcelable.Creator<Year> = singletonCreator(this)
    }

    /** Days left until some date, e.g. the end of a licence. */
    object DaysLeft {
        fun leftDays(resources: ResourcesProvider, days: Int): String = Day.format(resources, days)
    }

    companion object {
        /** Time left given in days, as "3 days". */
        fun formatAsLeft(resources: ResourcesProvider, days: Int): String = Day.format(resources, days)

        /**
         * The unit of a server duration_unit value ("day", "week", "month", "year"; plural forms
         * and any case accepted). Unknown or empty values (an offer without a trial may send none)
         * fall back to days, the way unknown currency codes fall back to roubles.
         */
        @JvmStatic
        fun fromKey(key: String): TimeMapper = when (key.lowercase().removeSuffix("s")) {
            "day" -> Day
            "week" -> Week
            "month" -> Month
            "year" -> Year
            else -> Day
        }
    }
}

/** The parcel creator of a unit: reads the marker written by writeToParcel and returns the unit itself. */
private inline fun <reified T : TimeMapper> singletonCreator(unit: T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T {
            source.readInt()
            return unit
        }

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }

/**
 * The period units under the name the card screen uses (PeriodUnit.Day); a typealias of
 * [TimeMapper] would not give access to its nested units.
 */
object PeriodUnit {
    @JvmField
    val Day: TimeMapper = TimeMapper.Day
}

/** Period unit of an offer's duration_unit / trial_duration_unit. */
fun String.toUnit(): TimeMapper = TimeMapper.fromKey(this)

/** Period unit of a subscription's duration_unit / trial_duration_unit. */
fun String.toPeriodUnit(): TimeMapper = TimeMapper.fromKey(this)
