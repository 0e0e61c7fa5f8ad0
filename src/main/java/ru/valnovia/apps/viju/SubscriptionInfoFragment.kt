/*
 * Shows subscription details for a ContentDetails passed in the fragment arguments. A component is
 * built lazily from the router and that argument, and it supplies the factory that creates the
 * view model. Once the view exists, four view-model streams are bound to the text and visibility
 * of views. The toolbar navigation and the continue button forward their clicks back to the view
 * model.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.subscription.databinding.SubscriptionInfoFragmentLayoutBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.valnovia.apps.viju.createViewModelLazy

class SubscriptionInfoFragment : Fragment(R.layout.subscription_info_fragment_layout) {

    /**
     * BIND attaches to the view already inflated from the constructor's layout instead of
     * inflating a new one.
     */
    internal val binding by viewBinding(SubscriptionInfoFragmentLayoutBinding::class.java, CreateMethod.BIND)

    private val component by FragmentComponentProviderProperty(
        SubscriptionViewModelComponent::class,
        lazy {
            // This is evaluated on first access to component, when the view model is first
            // created. requireNotNull throws if the arguments lack a ContentDetails under
            // ARG_SUBSCRIPTION.
            componentParamsOf(
                getRouter(this),
                SubscriptionViewModel.Params(
                    requireNotNull(arguments?.getParcelable<ContentDetails>(ARG_SUBSCRIPTION))
                )
            )
        },
        false
    )

    private val viewModel: SubscriptionViewModel by createViewModelLazy(
        SubscriptionViewModel::class,
        { viewModelStore },
        { ViewModelFactory(component.viewModelProvider()) }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InsetsPaddingApplier.applyInsetsPadding(view)
        // Collection is tied to viewLifecycleOwner, not to the fragment, so it follows the view
        // when the view is recreated.
        viewModel.info.collectIn(viewLifecycleOwner, binding.subscriptionInfo::setText)
        viewModel.title.collectIn(viewLifecycleOwner, binding.subscriptionStatus::setText)
        viewModel.buttonText.collectIn(viewLifecycleOwner) { binding.continueButton.text = it }
        viewModel.buttonVisible.collectIn(viewLifecycleOwner) {
            // GONE also removes the button from layout, not just from sight.
            binding.continueButton.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.toolbar.setNavigationOnClickListener { viewModel.back() }
        binding.continueButton.setOnClickListener { viewModel.continueClicked() }
    }

    companion object {
        /**
         * The argument key under which the ContentDetails must be stored for the component to
         * build.
         */
        private const val ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION"
    }
}
