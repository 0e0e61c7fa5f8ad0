/*
 * On refresh, sends the view to a MailToScreen built from the link source's current link.
 */
package ru.valnovia.apps.viju

class MailToScreenCommand(private val router: VideoListView, val mailSource: LinkProvider): BasePresenter<VideoListView>(router), MailToPresenter {
  override fun refresh() {
	 router.navigateTo(MailToScreen("MailToScreen", mailSource.getLink()))
  }
}
