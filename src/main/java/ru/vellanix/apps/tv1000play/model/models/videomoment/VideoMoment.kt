/*
 * Holds one video moment, a span from startOffset to endOffset inside a piece of content, and
 * serves as both a main page content item and a feed item. Kotlin builds it from JSON through the
 * primary constructor. Java callers use the masked constructor, which feeds the primary one and
 * turns a null contentSlug or likeState into its default. For example, mask = 4 (bit 2) gives an
 * empty slug whatever slug is passed, and a null likeState with mask = 0 still becomes CANCEL. The
 * equals and hashCode overrides read the same set of properties, so moments that are equal also
 * hash alike.
 */
package ru.vellanix.apps.tv1000play.model.models.videomoment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.valnovia.apps.viju.MainPageContent as ContentItem
import ru.valnovia.apps.viju.FeedItem

@Serializable
data class VideoMoment(
    @JvmField
    val id: String,

    @JvmField
    @SerialName("content_id") val contentId: String,
    @JvmField
    @SerialName("content_slug") val contentSlug: String = "",
    @JvmField
    @SerialName("content_title") val contentTitle: String?,
    @JvmField
    @SerialName("content_type") val contentType: String,

    @JvmField
    @SerialName("start_offset") val startOffset: Long,
    @JvmField
    @SerialName("end_offset") val endOffset: Long,
    @JvmField
    val duration: Long? = null,

    @JvmField
    val title: String,
    @JvmField
    val description: String? = null,

    @JvmField
    @SerialName("moment_playlist_ids") val momentPlaylistIds: Array<String>? = null,

    @JvmField
    @SerialName("content_poster") val contentPoster: String? = null,
    @JvmField
    @SerialName("content_year") val contentYear: Int = 0,

    @JvmField
    val preview: String? = null,
    @JvmField
    val hls: String? = null,

    val moments: List<VideoMoment>? = null,

    @JvmField
    val logo: String? = null,

    @JvmField
    @SerialName("season_number") val season: Int = 0,
    @JvmField
    @SerialName("episode_number") val episode: Int = 0,

    @JvmField
    @SerialName("in_user_collection") val inUserCollection: Boolean = false,
    @JvmField
    @SerialName("content_in_user_collection") val contentInUserCollection: Boolean = false,
    @JvmField
    @SerialName("like_state") val likeState: VideoMomentReaction = VideoMomentReaction.CANCEL,

    @JvmField
    val metadata: Map<String, Float>? = null,

    @JvmField
    val genres: List<Genre>? = null,
) : ContentItem, FeedItem {

    /**
     * The form the Java sample data and mappers build a moment by: a null stands for a parameter left
     * at its default, and [mask] marks those parameters (bit i for parameter i), so a null meets a set bit.
     */
    constructor(
        id: String,
        contentId: String,
        contentSlug: String?,
        contentTitle: String?,
        contentType: String,
        startOffset: Long,
        endOffset: Long,
        duration: Long?,
        title: String,
        description: String?,
        momentPlaylistIds: Array<String>?,
        contentPoster: String?,
        contentYear: Int,
        preview: String?,
        hls: String?,
        moments: List<VideoMoment>?,
        logo: String?,
        season: Int,
        episode: Int,
        inUserCollection: Boolean,
        contentInUserCollection: Boolean,
        likeState: VideoMomentReaction?,
        metadata: Map<String, Float>?,
        genres: List<Genre>?,
        mask: Int,
    ) : this(
        id,
        contentId,
        if (mask and (1 shl 2) != 0 || contentSlug == null) "" else contentSlug,
        contentTitle,
        contentType,
        startOffset,
        endOffset,
        duration,
        title,
        description,
        momentPlaylistIds,
        contentPoster,
        contentYear,
        preview,
        hls,
        moments,
        logo,
        season,
        episode,
        inUserCollection,
        contentInUserCollection,
        if (mask and (1 shl 21) != 0 || likeState == null) VideoMomentReaction.CANCEL else likeState,
        metadata,
        genres,
    )


    // contentYear, preview, logo and contentInUserCollection take no part in equality
    override fun equals(other: Any?): Boolean {
        // Returns early when both references are the same object, before any property is compared.
        if (this === other) return true
        // Needs an exact class match, so a subclass instance never equals a plain VideoMoment. A
        // null other gives a null class here and fails the check.
        if (javaClass != other?.javaClass) return false

        // The class check above has already passed, so this cast succeeds and lets the lines below
        // read other's properties.
        other as VideoMoment

        if (id != other.id) return false
        if (contentId != other.contentId) return false
        if (contentSlug != other.contentSlug) return false
        if (contentTitle != other.contentTitle) return false
        if (contentType != other.contentType) return false
        if (startOffset != other.startOffset) return false
        if (endOffset != other.endOffset) return false
        if (duration != other.duration) return false
        if (title != other.title) return false
        if (description != other.description) return false
        // Compares the arrays element by element, not by reference. Two null arrays count as
        // equal, and a null array never equals a non-null one.
        if (!momentPlaylistIds.contentEquals(other.momentPlaylistIds)) return false
        if (contentPoster != other.contentPoster) return false
        if (hls != other.hls) return false
        // List equality calls equals on each nested VideoMoment in turn, so the comparison goes
        // down through every level of moments.
        if (moments != other.moments) return false
        if (season != other.season) return false
        if (episode != other.episode) return false
        if (inUserCollection != other.inUserCollection) return false
        if (likeState != other.likeState) return false
        if (metadata != other.metadata) return false
        if (genres != other.genres) return false

        return true
    }

    // Folds each hash into the running result with a multiplier, so the order of the properties
    // changes the final value.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + contentSlug.hashCode()
        result = 31 * result + (contentTitle?.hashCode() ?: 0)
        result = 31 * result + contentType.hashCode()
        result = 31 * result + startOffset.hashCode()
        result = 31 * result + endOffset.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        // Hashes the array's elements to match the element-wise contentEquals above, and gives 0
        // for a null array.
        result = 31 * result + momentPlaylistIds.contentHashCode()
        result = 31 * result + (contentPoster?.hashCode() ?: 0)
        result = 31 * result + (hls?.hashCode() ?: 0)
        // Hashing the list calls hashCode on every nested moment, so a deep tree of moments costs
        // a walk over all of it.
        result = 31 * result + (moments?.hashCode() ?: 0)
        // An Int adds its own value to the running result, so season 2 adds 2.
        result = 31 * result + season
        result = 31 * result + episode
        result = 32 * result + inUserCollection.hashCode()
        result = 32 * result + likeState.hashCode()
        result = 31 * result + (metadata?.hashCode() ?: 0)
        result = 31 * result + (genres?.hashCode() ?: 0)
        return result
    }
}
