/*
 * Turns AuthNavigator calls into view actions. URLs are parsed and passed to openLink, showing and
 * hiding loading open URIs from LinkProvider, and content is mapped before it is shown.
 */
package ru.valnovia.apps.viju

import android.net.Uri

class NavigationPresenter(
  val view: VideoListView,
  val mapper: RequestFactory,
  val resources: LinkProvider,
) : BasePresenter<VideoListView>(view), AuthNavigator {

  override fun showMessage(url: String) {
    val uri = Uri.parse(url)
    openLink(uri)
  }

  override fun showLoading() {
    view.openUri(resources.loadingUri())
  }

  override fun showContent(data: SubscriptionModel) {
    view.updateVideo(mapper.showDetails(data))
  }

  override fun hideLoading() {
    view.openUri(resources.emptyUri())
  }
}
