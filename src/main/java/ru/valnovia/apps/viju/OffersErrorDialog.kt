package ru.valnovia.apps.viju

/**
 * The offers' load failure (StateObserver): the subscription error texts, and a retry button that
 * runs [onAction].
 */
class OffersErrorDialog : BaseStringsFragment() {

    var onAction: (() -> Unit)?
        get() = onRetryClick
        set(value) {
            onRetryClick = value
        }

    override fun okMessage(): String = getString(R.string.subscription__ok)

    override fun cantConnectMessage(): String = getString(R.string.subscription__error_cant_connect)

    override fun somethingWrongMessage(): String = getString(R.string.subscription__error_something_wrong)

    override fun getRetryLabel(): String = getString(R.string.subscription__retry)
}

/** Loading the offers again (the offers screen's refresher). */
typealias RetryOffersAction = RefreshListAction
