package ru.valnovia.apps.viju

import android.os.Parcel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import org.joda.time.DateTime
import ru.vellanix.apps.tv1000play.model.models.content.Actor
import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.content.Episode
import ru.vellanix.apps.tv1000play.model.models.content.Genre
import ru.vellanix.apps.tv1000play.model.models.content.Movie
import ru.vellanix.apps.tv1000play.model.models.content.Serial

/*
 * The names VideoUtils.kt uses: the content models as the player takes them (the UI models of the
 * card), kotlinx-serialization's descriptors under their shrunk names, and two fragment calls.
 */

/** The movie as the player takes it (the card's UI movie). */
fun Movie.toPlaybackMovie(): UiMovie = toMovieModel()

/**
 * The serial as the player takes it (the card's UI serial); [includeSeasons] maps its seasons and
 * their episodes too (CountryMapper.serialToDetails).
 */
fun Serial.toPlaybackDegreeSerial(includeSeasons: Boolean): UiSerial =
    CountryMapper.serialToDetails(this, includeSeasons)

/** The episode as the player takes it, with the number of its season ([seasonNumber]). */
fun Episode.toPlaybackEpisode(seasonNumber: Int): ItemDetails = toDto(seasonNumber)

/** A country of the UI models as the backend's. */
fun CodeTitle.toCountry(): Country = ContentMapper.toCountry(this)

/** An actor of the UI models as the backend's. */
fun UiActor.toActor(): Actor = ContentMapper.toActor(this)

/** A genre of the UI models as the backend's. */
fun GenreModel.toGenre(): Genre = GenreMapper.genreDtoToGenre(this)

/** kotlinx-serialization's SerialDescriptor. */
typealias FieldDescriptor = SerialDescriptor

/**
 * The descriptor the serialization plugin generates for a class (PluginGeneratedSerialDescriptor,
 * which the library keeps internal; its element names and serial name are public through
 * SerialDescriptor).
 */
typealias GeneratedFieldDescriptor = SerialDescriptor

/** The names of the descriptor's elements, by index. */
val GeneratedFieldDescriptor.elementNames: List<String>
    get() = List(elementsCount) { getElementName(it) }

/** The serial name of the described type. */
val GeneratedFieldDescriptor.typeName: String
    get() = serialName

/**
 * The exception the generated deserializers throw when required fields are absent, with the
 * library's message for [missingFields] of the type named [serialName].
 */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun MissingFieldsException(missingFields: List<String>, serialName: String): MissingFieldException =
    MissingFieldException(
        missingFields,
        if (missingFields.size == 1) {
            "Field '${missingFields[0]}' is required for type with serial name '$serialName', but it was missing"
        } else {
            "Fields $missingFields are required for type with serial name '$serialName', but they were missing"
        },
        null
    )

/** The card of a content list item: its id, title, whether it is loaded, and its aspect ratio. */
class ContentCard(val id: String?, val title: String, val isLoaded: Boolean, val ratio: CardRatio)

/** The aspect ratio (width to height) of a content card. */
class CardRatio(val value: Float)

/**
 * A list item that stands for content not loaded yet: it has only the id and the [card] to draw
 * (createPlaceholderItem); every content field is empty.
 */
fun ContentItem(id: String?, card: ContentCard): ContentItem = PlaceholderContentItem(id.orEmpty(), card)

/** The content of a placeholder item: the id and the card's title, every other field empty. */
class PlaceholderContentItem(override val id: String, val card: ContentCard) : ContentItem {
    override val slug: String get() = ""
    override val title: String get() = card.title
    override val titleEn: String get() = ""
    override val poster: String get() = ""
    override val background: String get() = ""
    override val description: String get() = ""
    override val year: Int get() = 0
    override val imdbRating: Float get() = 0f
    override val ageLimit: Int get() = 0
    override val duration: Long get() = 0L
    override val licenseStartDate: DateTime = DateTime().withTimeAtStartOfDay()
    override val daysToLicenseStart: Int get() = 0
    override val daysToLicenseEnd: Int get() = 0
    override val countries: List<CodeTitle> get() = emptyList()
    override val genres: List<GenreModel> get() = emptyList()
    override var inUserCollection: Boolean = false

    override fun describeContents(): Int = 0

    /** Like EmptyVideo, a placeholder writes nothing. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {}
}

/** FragmentTransaction.remove under its shrunk name. */
fun FragmentTransaction.q(fragment: Fragment): FragmentTransaction = remove(fragment)

/** FragmentTransaction.commit under its shrunk name. */
fun FragmentTransaction.j(): Int = commit()
