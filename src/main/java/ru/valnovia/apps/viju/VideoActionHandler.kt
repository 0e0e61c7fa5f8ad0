/*
 * Handles a tap on a program in the movie card. It logs one analytics event chosen by the
 * program's kind and the card's mode, then opens the video in the player. Each event carries the
 * card's context data, the program's display title as movieId and its id as spanId.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.similar.AnalyticsEvent
import ru.valnovia.apps.viju.similar.AnalyticsEvent3
import ru.valnovia.apps.viju.similar.AnalyticsEvent4
import ru.valnovia.apps.viju.similar.AnalyticsEvent5

class VideoActionHandler(
    private val owner: CardMovieFragment
) : OneArgFunction<Any?, Unit> {

    override fun invoke(value: Any?) {
        // A value that is not ProgramContent fails this cast.
        val mp = value as ProgramContent

        with(owner) {
            val kind = mp.kind
            val title = mp.displayTitle
            val id = mp.getId()

            with (viewModel) {
                // Series log AnalyticsEvent4 from a movie card and AnalyticsEvent5 from a series
                // card, both with banner 10. Movies log AnalyticsEvent with banner 8 from a movie
                // card and AnalyticsEvent3 with banner 7 from a series card. Other kinds log
                // nothing.
                when (kind) {
                    VideoKind.SERIES -> {
                        when (params.mode()) {
                            CardMovieParams.Mode.FROM_MOVIE -> eventLogger.log(
                                AnalyticsEvent4(
                                    contextData = params.contextData,
                                    movieId = title,
                                    spanId = id,
                                    banner = 10
                                )
                            )
                            CardMovieParams.Mode.FROM_SERIES -> eventLogger.log(
                                AnalyticsEvent5(
                                    contextData = params.contextData,
                                    movieId = title,
                                    spanId = id,
                                    banner = 10
                                )
                            )
                        }
                    }
                    VideoKind.MOVIE -> {
                        when (params.mode()) {
                            CardMovieParams.Mode.FROM_MOVIE -> eventLogger.log(
                                AnalyticsEvent(
                                    contextData = params.contextData,
                                    movieId = title,
                                    spanId = id,
                                    banner = 8
                                )
                            )
                            CardMovieParams.Mode.FROM_SERIES -> eventLogger.log(
                                AnalyticsEvent3(
                                    contextData = params.contextData,
                                    movieId = title,
                                    spanId = id,
                                    banner = 7
                                )
                            )
                        }
                    }
                    else -> {}
                }

                // Runs after logging for every kind, including those that logged nothing, and
                // reads the id, kind and title from the program again.
                playerNavigator.openVideo(mp.getId(), mp.kind, mp.getTitle())
            }
        }
    }
}
