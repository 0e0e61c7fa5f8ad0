package ru.valnovia.apps.viju

/**
 * The offers' view model (FeatureProvider builds it): the user and the offers to buy, the
 * preferences, the events held back for later, and the analytics.
 */
class OffersViewModel(
    val getUserUseCase: UserFlowProvider,
    val getOffersUseCase: OffersSource,
    val preferences: AuthPreferences,
    val delayedEvents: DelayedEvents,
    val analytic: Analytics2,
) : ViewModelOwner()
