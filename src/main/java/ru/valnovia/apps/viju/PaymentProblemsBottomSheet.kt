/*
 * Full-height bottom sheet about payment problems. The layout is bound with CreateMethod.BIND, and
 * a component is taken lazily from the fragment's component holder. The view model comes from that
 * component through ViewModelFactory. On view creation, visibilityFlow drives a loading indicator
 * for the view's lifecycle, and the two buttons each dismiss the sheet.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.subscription.databinding.PaymentProblemsBottomSheetDialogFragmentLayoutBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class PaymentProblemsBottomSheet : FullHeightBottomSheetFragment(R.layout.payment_problems_bottom_sheet_dialog_fragment_layout) {

    companion object {
        @JvmField val COMPANION = this
    }

    internal val binding by viewBinding(PaymentProblemsBottomSheetDialogFragmentLayoutBinding::class.java, CreateMethod.BIND)

    private val component: PaymentProblemsComponent by FragmentComponentProviderProperty(
        PaymentProblemsComponent::class,
        lazy { requireComponent(findComponentHolder(this)) as ParentComponent? },
        false
    )

    /**
     * The component is resolved only when the view model is first read, which happens in
     * onViewCreated.
     */
    @JvmField val `viewModel$delegate` = viewModels<PaymentProblemsViewModel> { ViewModelFactory(component.viewModel()) }
    private val viewModel: PaymentProblemsViewModel get() = `viewModel$delegate`.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        viewModel.visibilityFlow.collectIn(viewLifecycleOwner, LoadingIndicatorBinder(this))

        // Close dismisses with code 0, and manage subscription dismisses with code 1.
        binding.buttonClose.setOnClickListener(DismissClickListener(this, 0))

        with(binding.buttonManageSubscription) {
            setOnClickListener(DismissClickListener(this@PaymentProblemsBottomSheet, 1))
        }
    }
}
