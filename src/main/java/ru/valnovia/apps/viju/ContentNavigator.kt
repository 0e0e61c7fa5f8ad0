/*
 * Turns navigation requests into fragments, bottom sheets or commands and hands each one to the
 * view. Each method builds one object, mostly through the request factory, and passes it to the
 * view's updateVideo or showDetails. The class keeps no state of its own between calls.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.ContentRoutes as ContentRouter
import ru.valnovia.apps.viju.EmptyVideo as EmptyContent
import ru.valnovia.apps.viju.UiWatchingItem as ContentItem

class ContentNavigator(
        private val view: VideoListView,
        private val requestFactory: RequestFactory,
        private val linkProvider: LinkProvider,
        private val resources: ResourcesProvider,
) : BasePresenter<VideoListView>(view), ContentRouter {

    override fun navigateToContent(
            contentId: String,
            typeContent: ContentType,
            title: String,
            id: Long,
            onFinish: String,
            category: String?,
    ) {
        // Only the id is real here. The other fields are empty strings, zero and an EmptyContent,
        // so the collection opens with a bare placeholder item keyed by id.
        val item = ContentItem("", 0L, EmptyContent(), id, "", "", "")

        // ContentType is sent as its ordinal, so reordering the enum's constants changes the
        // number sent. The null argument is fixed for this route.
        val fragment = requestFactory.openCollection(
                contentId,
                typeContent.ordinal,
                title,
                onFinish,
                null,
                item,
                category
        )

        view.updateVideo(fragment)
    }

    override fun navigateTo(t: ContentDetails) {
        val fragment = requestFactory.showSeason(t)

        view.updateVideo(fragment)
    }

    override fun showItems(list: List<SubscriptionOffer>) {
        val carousel = requestFactory.showCarousel(list)

        // The second argument is passed as null here, while showDialog uses the one-argument form
        // of showDetails.
        view.showDetails(carousel, null)
    }

    override fun showDialog() {
        val fragment = requestFactory.showOptions(
                showPlayer = true,
                showFavorite = true,
        )

        view.showDetails(fragment)
    }

    override fun openPlayer(contentId: String, contentType: ContentType, title: String) {
        val selfThree = requestFactory.showNotice(contentId, contentType.ordinal, title)

        view.updateVideo(selfThree)
    }

    override fun shareLink(path: String, id: String) {
        // The link is turned into text and titled with a localized string. It then goes to the
        // view as a share command, not as a fragment.
        val link = linkProvider.generateLink(path, id)
        val links = link.toString()
        val options = resources.getString(R.string.kinoms_tape__share_kinom)
        val event = ShareCommand.create(
                source = links,
                title = options
        )

        view.updateVideo(event)
    }

    override fun applyResizeMode(fullScreen: Boolean, resizeMode: ScaleMode, contentType: ContentType) {
        val arch = TapeMenuBottomSheet(fullScreen, resizeMode, contentType)

        view.updateVideo(arch)
    }
}
