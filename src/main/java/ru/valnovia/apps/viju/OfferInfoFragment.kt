/*
 * Shows an offer screen whose component is built lazily from the offers passed in the arguments.
 * The component supplies the view model, the resources and the item config. Once the view exists,
 * the view model's flows drive the header, price texts, lists and loading state. The buttons
 * forward clicks to the view model. Separate collector classes handle events, state, promos, notes
 * and the offer lists, and they can use the companion showLoading to reach the private loader
 * toggle.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.offer.databinding.OfferInfoFragmentLayoutBinding

class OfferInfoFragment : Fragment(R.layout.offer_info_fragment_layout) {

    internal val binding: OfferInfoFragmentLayoutBinding by viewBinding(
        OfferInfoFragmentLayoutBinding::class.java,
        CreateMethod.BIND
    )
    private val component: OfferInfoComponent by FragmentComponentProviderProperty(
        OfferInfoComponent::class,
        lazy {
            // Missing arguments or a missing array give Params(null); each parcelable is cast to
            // OfferModel, so an element of any other type throws.
            val offers = arguments?.getParcelableArray(ARG_OFFERS)?.map { it as OfferModel }?.toList()
            componentParametersOf(componentDependencies(), OfferInfoViewModel.Params(offers))
        },
        false
    )
    internal val viewModel: OfferInfoViewModel by viewModels {
        ComponentViewModelFactory(component.viewModelCreator())
    }
    internal val dependencyLazy = lazy { component.dependency() }

    /**
     * The first use of offersAdapter forces offerItemDelegate, which in turn forces component, so
     * these lazies run in that order whatever their declaration order.
     */
    private val offersAdapter by lazy { AdapterDelegatesAdapter(offerItemDelegate) }
    private val benefitsAdapter by lazy { AdapterDelegatesAdapter<String>(OfferPointAdapter()) }
    private val offerItemDelegate by lazy {
        OfferItemDelegate(component.resourcesProvider(), component.offerItemConfig(), OfferSender(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setAllPaddingAsFirst(Side.BOTTOM)
        binding.run {
            closeButton.setOnClickListener { viewModel.onCloseClicked() }
            continueButton.setOnClickListener { viewModel.onContinueClicked() }
        }
        binding.run {
            offersList.adapter = offersAdapter
            benefitsList.adapter = benefitsAdapter
        }
        with(viewModel) {
            headerOffer.collectIn(viewLifecycleOwner, binding.headerOffer::setText)
            priceOffer.collectIn(viewLifecycleOwner, binding.priceOffer::setText)
            priceOfferSubtext.collectIn(viewLifecycleOwner, binding.priceOfferSubtext::setText)
            // While offersIsEmpty emits true, the spinner is shown and the content is hidden.
            offersIsEmpty.collectIn(viewLifecycleOwner) { showLoading(it) }
            enableButton.collectIn(viewLifecycleOwner, binding.textBottom::setText)
            events.collectIn(viewLifecycleOwner, OfferEventsCollector(this@OfferInfoFragment))
            state.collectIn(viewLifecycleOwner, OfferStateCollector(this@OfferInfoFragment))

            promos.collectIn(viewLifecycleOwner, PromosCollector(this@OfferInfoFragment))
            note.collectIn(viewLifecycleOwner, NoteCollector(this@OfferInfoFragment))
            hasMultiple.collectIn(viewLifecycleOwner, HasMultipleCollector(this@OfferInfoFragment))
            offers.collectIn(viewLifecycleOwner, OffersCollector(this@OfferInfoFragment))
        }
    }

    /**
     * True hides the scroll content, both the continue button and the bottom text, shows the
     * progress, removes the background and tints the close button black; false reverses each of
     * these steps.
     */
    private fun showLoading(isVisible: Boolean) = binding.run {
        scrollView.isVisible = !isVisible
        progressLoading.showOrHide(isVisible)
        continueButton.isVisible = !isVisible
        textBottom.isVisible = !isVisible
        background.isGone = isVisible
        closeButton.drawableTint = if (isVisible) R.attr.blackColor else R.attr.whiteColor
    }

    override fun onResume() {
        super.onResume()
        with(viewModel) {
            // The action runs in viewModelScope, so it continues after the view is destroyed and
            // is cancelled when the view model is cleared.
            onResumeAction.execute(viewModelScope)
        }
    }

    companion object {
        private const val ARG_OFFERS = "ARG_OFFERS"

        /** The loading view of [fragment] (StateObserver): see showLoading. */
        fun showLoading(fragment: OfferInfoFragment, isVisible: Boolean) = fragment.showLoading(isVisible)
    }
}
