/*
 * Handles a loaded offer list by sending analytics when needed and always updating the main items.
 */
package ru.valnovia.apps.viju

class OfferListHandler(
    private val offerId: String,
    private val offer: UiUser,
    private val viewModel: MainViewModel,
) : OneArgFunction<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        // The event is sent only when the ids differ. Its id is empty if the list is empty or its
        // first item or offer is null.
        if (offerId != offer.id) {
            viewModel.analytics.send(
                AnalyticsEvent(
                    (list.firstOrNull() as OfferItem?)?.offer?.id.orEmpty(),
                    20,
                )
            )
        }
        viewModel.updateMainItems(list, MainItemType.OFFER_LIST)
    }
}
