/*
 * For movie content it first logs a ContentMovie event with the moment's slug, title and id; in
 * every case it then opens the player for the card's slug and that moment.
 */
package ru.valnovia.apps.viju

class VideoMomentActionHandler(private val viewModel: CardMovieViewModel) :
  (UiVideoMoment) -> Unit {

  override fun invoke(videoMoment: UiVideoMoment) {
    with(viewModel) {
      when (params.contentKind) {
        ContentKind.movie -> eventLogger.log(
          AnalyticsEvent.ContentMovie(
            videoMoment.contentSlug,
            videoMoment.title,
            videoMoment.id,
            5
          )
        )
        else -> Unit
      }

      playerNavigator.openPlayer(
        params.contentSlug,
        videoMoment.id,
        contentTypeLabel
      )
    }
  }
}
