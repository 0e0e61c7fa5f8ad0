/*
 * Maps each load state onto the payment fragment. Progress is shown while loading and hidden for
 * content or error. On error it also shows a SubscriptionMessages dialog whose listener is bound
 * to the fragment.
 */
package ru.valnovia.apps.viju

class FragmentStateObserver(
    private val fragment: PaymentMethodFragment
) : Function1<LoadState, Unit> {
    override fun invoke(state: LoadState) {
        when (state) {
            is LoadState.Loading -> PaymentMethodFragment.setProgressVisible(fragment, true)
            LoadState.Content -> PaymentMethodFragment.setProgressVisible(fragment, false)
            is LoadState.Error -> {
                PaymentMethodFragment.setProgressVisible(fragment, false)
                val dialog = SubscriptionMessages()
                dialog.listener = SetStateLambda(fragment)
                dialog.showDialog(fragment.childFragmentManager)
            }
        }
    }
}
