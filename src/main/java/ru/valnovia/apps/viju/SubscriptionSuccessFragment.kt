/*
 * Shows a success screen. Its view model comes from a dependency component that needs a router and
 * the ContentDetails argument. The view model publishes a success message that fills the title,
 * icon, text and button label. The back press, the toolbar navigation and the continue button all
 * lead to the same close action on the view model.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.subscription.databinding.SubscriptionSuccessFragmentLayoutBinding
import org.koin.core.parameter.parametersOf

class SubscriptionSuccessFragment : Fragment(R.layout.subscription_success_fragment_layout),
    BackPressHandler {

    private val viewBinding by viewBinding(SubscriptionSuccessFragmentLayoutBinding::class.java, CreateMethod.BIND)

    private val componentProvider = FragmentComponentProviderProperty(SubscriptionSuccessComponent::class, lazy {

        // The fragment must be created with a ContentDetails under ARG_SUBSCRIPTION;
        // requireNotNull throws when the arguments or that value are missing, at first component
        // use.
        val param = arguments?.getParcelable<ContentDetails>(ARG_SUBSCRIPTION)

        parametersOf(getRouter(this), SubscriptionSuccessViewModel.Params(requireNotNull(param)))

    }, false)

    private val component: SubscriptionSuccessComponent by componentProvider

    private val viewModelDelegate = viewModels<SubscriptionSuccessViewModel> {

        // Runs only when the view model is first created, so the component and its arguments are
        // not touched before viewModel is read.
        ComponentFactoryInvoker(component.viewModelFactory())
    }

    val viewModel: SubscriptionSuccessViewModel by viewModelDelegate

    override fun onBackPressed(): Boolean {

        viewModel.onCloseClicked()
        return true
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        view.applyInsetsPadding()

        viewModel.successMessage.collectIn(viewLifecycleOwner) {
            viewBinding.messageText.text = it.message
            viewBinding.titleText.text = it.title
            viewBinding.titleIcon.setImageResource(it.iconRes)
            viewBinding.continueButton.setText(it.buttonTextRes)
        }

        viewBinding.toolbar.setNavigationOnClickListener {

            viewModel.onCloseClicked()
        }

        viewBinding.continueButton.setOnClickListener {

            viewModel.onCloseClicked()
        }
    }

    companion object {

        /**
         * Bundle key for the ContentDetails that is read when the component is built.
         */
        private const val ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION"

        /** The companion as the Java click listeners (TargetClickListener) reach it. */
        @JvmField
        val companion = this
    }
}
