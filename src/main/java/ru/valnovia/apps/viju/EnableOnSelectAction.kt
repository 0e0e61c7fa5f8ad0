/*
 * Ignores the analytics event it receives and only enables the presenter.
 */
package ru.valnovia.apps.viju

class EnableOnSelectAction(private val controller: MyCollectionPresenter) :
    Function1<Analytics.AnalyticsEvent, Unit> {
    override fun invoke(analyticsEvent: Analytics.AnalyticsEvent) {
        controller.setEnabled(true)
    }
}
