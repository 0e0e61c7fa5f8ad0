package ru.valnovia.apps.viju

import android.view.View
import androidx.lifecycle.viewModelScope

/**
 * The reload button of the main screen's error state: loads the first page again.
 */
internal class ReloadClickListener(private val fragment: MainFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.loadPage(1)
    }
}

/**
 * The load-more row of the main page: loads the next page.
 */
internal class LoadMoreHandler(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.loadPage()
    }
}

/**
 * Puts the updated items of a block in place of the shown ones, from the event's start index on.
 */
internal class OffersUpdater(private val fragment: MainFragment) : (MainViewModel.UpdateMainItems) -> Unit {
    override fun invoke(update: MainViewModel.UpdateMainItems) {
        fragment.adapter?.run {
            update.items.forEachIndexed { index, item -> items[update.startIndex + index] = item }
            notifyItemRangeChanged(update.startIndex, update.items.size)
        }
    }
}

/**
 * A tap on a promo banner's offer: a guest is sent to onboarding first (the offer is kept for
 * later), a signed-in user to the offer's payment (UserLoginHandler3).
 */
internal class PromoClickHandler(private val fragment: MainFragment) : (SubscriptionOffer) -> Unit {
    override fun invoke(offer: SubscriptionOffer) {
        val viewModel = fragment.viewModel
        viewModel.userFlow.getUser().subscribe(viewModel.viewModelScope, UserLoginHandler3(viewModel, offer))
    }
}

/**
 * The subscription status that the looping pager's rows show, read from the delegate each time
 * (the delegate's status follows the view model's).
 */
internal class SubscriptionStatusProvider(
    private val delegate: LoopingPagerAdapterDelegate,
) : () -> SubscriptionStatus? {
    override fun invoke(): SubscriptionStatus? = delegate.subscriptionStatus
}

/**
 * The main list's looping pager delegate, whose rows show the subscription status.
 */
internal val MainFragment.playerListAdapter: LoopingPagerAdapterDelegate?
    get() = itemsAdapter

internal var LoopingPagerAdapterDelegate.subscriptionState: SubscriptionStatus?
    get() = subscriptionStatus
    set(value) {
        subscriptionStatus = value
    }
