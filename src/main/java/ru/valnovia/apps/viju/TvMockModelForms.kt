package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvLink
import ru.vellanix.apps.tv1000play.model.models.tvchannel.TvProgram

/*
 * The TV models under the field names TvChannelRepository (the channels API of a mock build) builds
 * them with: a programme's show title is its episode title, its show description the episode
 * synopsis, the age restriction its age limit, the big background its background and the ISO
 * start its start time; a link's hls and hlsDvr are its url and dvr url. The mock's recommended
 * mark has no field in the model and is not kept.
 */

@Suppress("UNUSED_PARAMETER")
fun TvProgram(
    id: String,
    title: String,
    recommended: Boolean,
    seasonNumber: Int = 0,
    episodeNumber: Int = 0,
    showTitle: String = "",
    programShowDescription: String = "",
    ageRestriction: Int = 0,
    description: String = "",
    bigBackground: String = "",
    startProgramIso: String = "",
    duration: Int = 0,
): TvProgram = TvProgram(
    id = id,
    title = title,
    seasonNumber = seasonNumber,
    episodeNumber = episodeNumber,
    episodeTitle = showTitle,
    episodeSynopsis = programShowDescription,
    ageLimit = ageRestriction,
    description = description,
    background = bigBackground,
    startTime = startProgramIso,
    duration = duration,
)

/** [hls] is a CharSequence so that calls without these names still go to the constructor. */
fun TvLink(hls: CharSequence, hlsDvr: String): TvLink = TvLink(url = hls.toString(), dvrUrl = hlsDvr)
