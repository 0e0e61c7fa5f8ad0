package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.content.Country
import ru.vellanix.apps.tv1000play.model.models.videomoment.VideoMoment

/**
 * Mapping helpers and fixed sample moments under the name callers use; the work is done by the
 * static helpers of [CountryMapper].
 */
object ContentMapper {

    /** Tags of an analytics value that every tracker receives. */
    @JvmStatic
    fun defaultTagList(): List<Marker> = CountryMapper.defaultTagList()

    /**
     * Whether [index] lies in start..end. Bit 2 of [flags] resets [start] to 0.
     */
    @JvmStatic
    fun rangeContains(end: Int, index: Number, start: Int, flags: Int): Boolean =
        CountryMapper.`rangeContains$default`(end, index, start, flags)

    /** Image url of the given source at width 200. */
    @JvmStatic
    fun truncateTo200Chars(value: String): String = CountryMapper.truncateTo200Chars(value)

    /** Country as a code/title pair (CountryMapper.toCountryData). */
    @JvmStatic
    fun toCountryData(country: Country): CodeTitle = CountryMapper.toCountryData(country)

    /** First sample moment of the mock main page (Doctor House). */
    @JvmStatic
    fun firstMoment(): VideoMoment = CountryMapper.sampleDoctorHouseMoment()

    /** Second sample moment of the mock main page (the criminal movie). */
    @JvmStatic
    fun secondMoment(): VideoMoment = CountryMapper.sampleCriminalMovie()

    /** Third sample moment of the mock main page (Terminator). */
    @JvmStatic
    fun thirdMoment(): VideoMoment = CountryMapper.sampleTerminatorMoment()

    /** Moment the mock creates for the criminal movie; it shares that movie's content id. */
    @JvmStatic
    fun firstCreatedMoment(): VideoMoment = CountryMapper.sampleCriminalMovieDetailed()

    /** The other detailed sample moment the mock hands out when a moment is created. */
    @JvmStatic
    fun secondCreatedMoment(): VideoMoment = CountryMapper.sampleDoctorHouseMomentDetailed()
}
