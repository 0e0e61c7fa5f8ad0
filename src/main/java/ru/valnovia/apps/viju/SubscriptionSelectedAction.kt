/*
 * Handles a chosen subscription by logging SUBSCRIPTION_SELECTED and setting the owner's state to
 * content. It then stores the mapped subscription in the user session and opens the subscription
 * screen through the owner's router.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.model.models.subscription.Subscription

internal class SubscriptionSelectedAction(
    private val owner: OfferInfoDelegateImpl
) : LambdaBase(1), OneArgFunction<Any?, Any> {

    override fun invoke(subData: Any?): Any {
        // The cast throws if subData is null or not a Subscription.
        val subscription = subData as Subscription
        val key = AnalyticsEvent.SUBSCRIPTION_SELECTED
        owner.eventLogger.logEvent(key)
        owner.stateFlow.setState(LoadState.Content)
        owner.userSession.setSubscription(
            subscription.toSubscriptionModel()
        )
        owner.router.openSubscription(subscription.toSubscriptionModel())
        return Unit
    }
}
