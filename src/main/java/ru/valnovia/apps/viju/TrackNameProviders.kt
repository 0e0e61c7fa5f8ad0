package ru.valnovia.apps.viju

import android.content.res.Resources
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.ui.TrackNameProvider
import com.google.android.exoplayer2.util.MimeTypes
import java.util.Locale

/** The main part of a track's name: the picture height for video, the language otherwise. */
interface PrimaryNameProvider {
    fun getName(format: Format): String?
}

/** The detail added after the main part: the stream's own label. */
interface SecondaryNameProvider {
    fun getName(format: Format): String?
}

/** The name used when neither part is known. */
interface FallbackNameProvider {
    fun getName(format: Format): String?
}

class DefaultPrimaryNameProvider : PrimaryNameProvider {
    override fun getName(format: Format): String? {
        if (MimeTypes.isVideo(format.sampleMimeType) || format.height != Format.NO_VALUE) {
            return if (format.height != Format.NO_VALUE) "${format.height}p" else null
        }
        val language = format.language ?: return null
        if (language.isEmpty() || language == "und") return null
        val locale = Locale.forLanguageTag(language)
        return locale.getDisplayLanguage(locale)
            .takeIf { it.isNotEmpty() }
            ?.replaceFirstChar { it.titlecase(locale) }
    }
}

class DefaultSecondaryNameProvider : SecondaryNameProvider {
    override fun getName(format: Format): String? = format.label?.takeIf { it.isNotBlank() }
}

class DefaultFallbackNameProvider : FallbackNameProvider {
    override fun getName(format: Format): String? = format.id?.takeIf { it.isNotBlank() }
}

/**
 * Names a track from its primary and secondary parts ("720p, HD"); with neither, from the
 * fallback, and last from ExoPlayer's own track names. The three providers can be replaced at
 * any time.
 */
class AppTrackNameProvider(
    resources: Resources,
    var primaryProvider: PrimaryNameProvider?,
    var secondaryProvider: SecondaryNameProvider?,
    var fallbackProvider: FallbackNameProvider?
) : TrackNameProvider {

    private val defaultProvider = DefaultTrackNameProvider(resources)

    fun a(format: Format): String = getTrackName(format)

    override fun getTrackName(format: Format): String {
        val name = listOfNotNull(
            primaryProvider?.getName(format),
            secondaryProvider?.getName(format)
        ).joinToString(", ")
        return name.ifEmpty { fallbackProvider?.getName(format) ?: defaultProvider.getTrackName(format) }
    }
}
