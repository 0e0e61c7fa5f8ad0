/*
 * Support screen view model. On creation it tracks an analytics event that records whether the
 * user is authorized. It then builds the support text from a string resource with the link
 * inserted, and posts it to a channel that the screen reads through the read-only message.
 */
package ru.valnovia.apps.viju

class SupportViewModel(
    resourcesProvider: ResourcesProvider,
    private val navigator: ContentView,
    linkProvider: LinkProvider,
    private val config: UserDelegate,
    private val analytics: Analytics2
) : ViewModelOwner() {

    private val mutableMessage = createChannel<String>()

    val message = mutableMessage.asReadOnly()

    init {
        analytics.track(AnalyticsEvent3(config.isAuthorized()))
        val msg =
            resourcesProvider.getString(R.string.support__we_are_always_ready_to_help, linkProvider.getLink())

        mutableMessage.post(msg)
    }

    /**
     * The send button: opens the mail app with a message to the support address.
     */
    fun onSendMailClicked() {
        navigator.refresh()
    }
}
