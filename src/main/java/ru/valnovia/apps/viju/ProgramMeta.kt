package ru.valnovia.apps.viju

import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

/**
 * The content of a program that has none: every field empty or zero.
 */
@Parcelize
data class ProgramMeta(
    override val id: String = "",
    override val slug: String = "",
    override val title: String = "",
    override val titleEn: String = "",
    override val poster: String = "",
    override val background: String = "",
    override val description: String = "",
    override val year: Int = 0,
    override val imdbRating: Float = 0f,
    override val ageLimit: Int = 0,
    override val duration: Long = 0L,
    override val licenseStartDate: DateTime = DateTime(0L),
    override val daysToLicenseStart: Int = 0,
    override val daysToLicenseEnd: Int = 0,
    override val countries: List<CodeTitle> = emptyList(),
    override val genres: List<GenreModel> = emptyList(),
    override var inUserCollection: Boolean = false,
) : ProgramContent
