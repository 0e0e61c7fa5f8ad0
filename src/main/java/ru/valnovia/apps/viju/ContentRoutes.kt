package ru.valnovia.apps.viju

/**
 * The content screens' routes, as ContentNavigator opens them through the screen factory: a
 * content card, a season, the offers, the options dialog, the player, sharing a link and the
 * resize menu.
 */
interface ContentRoutes {
    fun navigateToContent(
        contentId: String,
        typeContent: ContentType,
        title: String,
        id: Long,
        onFinish: String,
        category: String?,
    )

    fun navigateTo(t: ContentDetails)

    fun showItems(list: List<SubscriptionOffer>)

    fun showDialog()

    fun openPlayer(contentId: String, contentType: ContentType, title: String)

    fun shareLink(path: String, id: String)

    fun applyResizeMode(fullScreen: Boolean, resizeMode: ScaleMode, contentType: ContentType)
}
