package ru.valnovia.apps.viju

/**
 * Fallback emitted when loading the offers fails.
 */
suspend fun LoadOffersContinuation2(collector: Collector<UiOffersGeneralInfo>, cause: Throwable) {
    // The cause is dropped; collectors get two empty strings and an empty offer list.
    collector.emit(
        UiOffersGeneralInfo(
            "",
            "",
            emptyList<UiOfferInfo>()
        )
    )
}
