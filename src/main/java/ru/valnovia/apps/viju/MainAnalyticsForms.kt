package ru.valnovia.apps.viju

/*
 * The main page's moment events under the parameter names the main page writes them with. The
 * first parameter is a CharSequence so that calls without these names still go to the constructors.
 */

/**
 * Kinom_watched on the main page: the moment's [name], its playlist's display type, how long it
 * played ([video_duration], seconds) and its id.
 */
@Suppress("FunctionName", "LocalVariableName")
fun AnalyticsEvent4(name: CharSequence, playlist_type: String, video_duration: Long, video_id: String): AnalyticsEvent4 =
    AnalyticsEvent4(momentTitle = name.toString(), playlistType = playlist_type, timecode = video_duration, itemId = video_id)

/**
 * Play_kinom on the main page: the playlist's [name] and display type, the moment's title
 * ([selection_type]) and its id ([playlist_id]).
 */
@Suppress("FunctionName", "LocalVariableName")
fun AnalyticsEvent3(name: CharSequence, playlist_type: String, selection_type: String, playlist_id: String): AnalyticsEvent3 =
    AnalyticsEvent3(namePlaylist = name.toString(), playlistType = playlist_type, momentName = selection_type, itemId = playlist_id)
