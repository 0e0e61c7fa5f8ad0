package ru.valnovia.apps.viju

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding.PaymentMethodFragmentLayoutBinding

/**
 * The choice of how to pay for the offer in the arguments (ARG_OFFER): by card or through the
 * store. Continue buys the offer through the store (the store's purchase flow runs first and the
 * view model then has the purchase turned into the subscription) or opens the offer's card payment
 * page.
 */
class PaymentMethodFragment : Fragment(R.layout.payment_method_fragment_layout) {

    internal val binding by viewBinding(PaymentMethodFragmentLayoutBinding::class.java, CreateMethod.BIND)

    private val offer: SubscriptionOffer?
        get() = arguments?.getParcelable(ARG_OFFER)

    /**
     * Built lazily on first use, when the arguments are set.
     */
    private val navigable: Navigable by FragmentComponentProviderProperty(
        Navigable::class,
        lazy { componentParametersOf(getRouter(this), OfferViewModel.OfferParams(offer)) },
        false
    )

    /**
     * The component as the store purchase (SubscribeLambda) reaches it.
     */
    internal val component: Lazy<Navigable> = lazy { navigable }

    val viewModel: OfferViewModel by viewModels { ComponentViewModelFactory(navigable.viewModelCreator()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsetsPadding()
        binding.toolbar.setNavigationOnClickListener { getRouter(this).exit() }
        binding.cellBankCard.setOnClickListener { viewModel.setSelection(PaymentType.Card) }
        binding.cellStore.setOnClickListener { viewModel.setSelection(PaymentType.Store) }
        binding.continueButton.setOnClickListener { onContinueClicked() }

        // Bound to the view lifecycle, so the views are never touched after they are destroyed.
        viewModel.offer.collectIn(viewLifecycleOwner, PaymentMethodSelectedAction(this))
        viewModel.screenState.collectIn(viewLifecycleOwner, FragmentStateObserver(this))
    }

    /**
     * A store purchase starts the store's purchase flow for the offer's product; once it is made,
     * the view model has it processed. Nothing happens until a way to pay is chosen.
     */
    private fun onContinueClicked() {
        val offer = offer ?: return
        when (viewModel.offer.value) {
            PaymentType.Store -> SubscribeLambda(this)(offer.platformSubscriptionId)
            // The card is paid on the offer's payment page: its link, from the backend, opens as an
            // external link.
            PaymentType.Card -> navigable.offerLinks.getOfferLink(offer.id, null).subscribeIn(
                viewLifecycleOwner.lifecycleScope,
                { link -> getRouter(this).openUri(Uri.parse(link)) },
                { viewModel.resetState() },
            )
            PaymentType.Idle -> Unit
        }
    }

    /**
     * Marks [cell] as the chosen way to pay (its check shows) or not.
     */
    fun applyTint(cell: View, check: ImageView, selected: Boolean) {
        cell.isSelected = selected
        check.isVisible = selected
    }

    companion object {
        private const val ARG_OFFER = "ARG_OFFER"

        /**
         * While the purchase runs the progress shows and continue cannot be pressed again.
         */
        fun setProgressVisible(fragment: PaymentMethodFragment, visible: Boolean) {
            fragment.binding.progress.isVisible = visible
            fragment.binding.continueButton.isEnabled = !visible
        }
    }
}
