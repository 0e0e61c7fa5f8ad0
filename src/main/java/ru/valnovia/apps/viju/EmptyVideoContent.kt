package ru.valnovia.apps.viju

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * The content fields as EmptyVideo declares them: the same seventeen fields as ProgramContent
 * under other names (id, title and description as getter functions, the licence start as
 * getDateTime, the countries as genres and the genres as castList, and so on). EmptyVideo's file
 * names this interface ProgramContent; [asProgramContent] hands such an object on as a
 * ProgramContent.
 */
interface EmptyVideoContent : Parcelable {
    fun getId(): String
    fun getTitle(): String
    fun getDescription(): String
    fun getDateTime(): DateTime
    val genres: List<CodeTitle>
    val castList: List<GenreModel>
    val ageRating: Int
    val year: Int
    val posterUrl: String
    val backdropUrl: String
    val duration: Int
    val progress: Int
    fun originalTitle(): String
    fun startTime(): Long
    fun country(): String
    fun rating(): Float
    var watched: Boolean
}

/** This content as a ProgramContent, field for field (the pairs are those of EmptyVideoProgram). */
fun EmptyVideoContent.asProgramContent(): ProgramContent = EmptyVideoProgram(this)

/**
 * A ProgramContent that reads every field from an [EmptyVideoContent] and parcels as it does.
 * The fields pair by meaning where the names tell it, and otherwise by type in declaration order.
 */
class EmptyVideoProgram(private val video: EmptyVideoContent) : ProgramContent {
    override val id: String get() = video.getId()
    override val slug: String get() = video.country()
    override val title: String get() = video.getTitle()
    override val titleEn: String get() = video.originalTitle()
    override val poster: String get() = video.posterUrl
    override val background: String get() = video.backdropUrl
    override val description: String get() = video.getDescription()
    override val year: Int get() = video.year
    override val imdbRating: Float get() = video.rating()
    override val ageLimit: Int get() = video.ageRating
    override val duration: Long get() = video.startTime()
    override val licenseStartDate: DateTime get() = video.getDateTime()
    override val daysToLicenseStart: Int get() = video.duration
    override val daysToLicenseEnd: Int get() = video.progress
    override val countries: List<CodeTitle> get() = video.genres
    override val genres: List<GenreModel> get() = video.castList
    override var inUserCollection: Boolean
        get() = video.watched
        set(value) {
            video.watched = value
        }

    override fun describeContents(): Int = video.describeContents()
    override fun writeToParcel(parcel: Parcel, flags: Int) = video.writeToParcel(parcel, flags)
}

/** A watching item around an EmptyVideo-style content, which it holds as a ProgramContent. */
fun UiWatchingItem(
    id: String,
    updatedAt: Long,
    content: EmptyVideoContent,
    offset: Long,
    serialId: String?,
    title: String?,
    titleEn: String?,
): UiWatchingItem = UiWatchingItem(id, updatedAt, content.asProgramContent(), offset, serialId, title, titleEn)
