/*
 * Provides a content object with no data, for places that need a content value when none exists:
 * empty strings, zero numbers, empty lists and a date set to midnight of the current day.
 */
package ru.valnovia.apps.viju

import android.os.Parcel
import ru.valnovia.apps.viju.EmptyVideoContent as ProgramContent
import org.joda.time.DateTime

class EmptyVideo : ProgramContent {
    init {
        DateTime().withTime(0, 0, 0, 0)
    }

    /**
     * Taken once at construction, so getDateTime keeps returning that same midnight even after the
     * day changes.
     */
    private val startOfDay: DateTime = DateTime().withTime(0, 0, 0, 0)

    override val genres: List<CodeTitle> = emptyList()
    override val castList: List<GenreModel> = emptyList()
    override fun getId(): String = ""
    override fun getTitle(): String = ""
    override fun getDescription(): String = ""
    override fun getDateTime(): DateTime = startOfDay

    override val ageRating: Int get() = 0
    override val year: Int get() = 0
    override val posterUrl: String get() = ""
    override val backdropUrl: String get() = ""
    override val duration: Int get() = 0
    override val progress: Int get() = 0
    override fun originalTitle(): String = ""
    override fun startTime(): Long = 0L
    override fun country(): String = ""
    override fun rating(): Float = 0f

    /**
     * The only mutable member; setting it affects nothing else in this object.
     */
    override var watched: Boolean = false

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
}
