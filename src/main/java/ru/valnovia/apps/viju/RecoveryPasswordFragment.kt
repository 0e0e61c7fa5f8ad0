/*
 * Shows the password-recovery code entry screen. It builds its view model through a
 * fragment-scoped component fed with the AuthData passed under ARG_AUTH. In onViewCreated it binds
 * the model's flows to views and routes user input back to the model. All collection is tied to
 * viewLifecycleOwner, so it stops when the view is destroyed. Leaving the screen, from the toolbar
 * or through isReady, hides the keyboard before calling router.exit().
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.RecoveryPasswordFragmentLayoutBinding

class RecoveryPasswordFragment(
) : Fragment(
    R.layout.recovery_password_fragment_layout
),
    StateChecker {
    /**
     * The factory asks component for the model, so the first viewModel access creates the
     * component and needs the arguments bundle to be set already.
     */
    internal val viewModel: RecoveryPasswordViewModel by viewModels {
        SingleViewModelFactory(component.viewModel())
    }
    /**
     * CreateMethod.BIND binds to the view already inflated from the layout given to the Fragment
     * constructor, so binding is usable only while that view exists.
     */
    internal val binding: RecoveryPasswordFragmentLayoutBinding by viewBinding(CreateMethod.BIND)
    /**
     * requireNotNull throws IllegalArgumentException when ARG_AUTH is missing;
     * RecoveryPasswordScreen is what puts it into the arguments.
     */
    private val component: RecoveryPasswordComponent by FragmentComponentProviderProperty(
        RecoveryPasswordComponent::class,
        lazy {
            componentParametersOf(
                findParentComponent(),
                RecoveryPasswordViewModel.Arguments(
                    requireNotNull(arguments?.getParcelable<AuthData>(ARG_AUTH))
                )
            )
        },
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InsetsPaddingApplier.applyInsetsPadding(view)
        viewModel.pinStateFlow.collectIn(viewLifecycleOwner, ::updatePinState)

        viewModel.loadingFlow.collectIn(viewLifecycleOwner, ::setLoading)
        viewModel.formVisibleFlow.collectLatestIn(viewLifecycleOwner, ::setFormVisible)
        viewModel.finishEnabledFlow
            .collectLatestIn(viewLifecycleOwner) { enabled -> binding.finishButton.isEnabled = enabled }
        viewModel.titleFlow
            .collectIn(viewLifecycleOwner, binding.title::setText)

        binding.toolbar.setNavigationOnClickListener { goBack() }
        // Returning true marks help and close as handled; any other item id returns false and is
        // left to other handlers.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.help -> {
                    viewModel.onHelpCallClicked()
                    true
                }

                R.id.close -> {
                    goBack()
                    true
                }

                else -> false
            }
        }

        binding.countdown.setOnClickListener {
            viewModel.onResendCodeClicked()
        }
        // Two text listeners are attached to pin, and both run on every change; this one passes
        // the full text to the view model.
        binding.pin.addTextChangedListener { text -> viewModel.onCodeChanged(text.toString()) }

        val pinLength = binding.pin.itemCount
        binding.pin.addTextChangedListener(ClearPinWhenChangedHandler(pinLength, binding.pin))
        binding.pin.setOnClickListener(PinCursorClickListener(binding.pin, binding.pin.itemCount))

        binding.finishButton.setOnClickListener {
            viewModel.onNextClicked()
        }
        binding.progressLoading.indeterminateDrawable
            .setTint(requireContext().getColorInt(R.attr.linkColor))

        binding.pin.focusWhenReady()
    }

    /**
     * Always navigates back and reports true.
     */
    override fun isReady(): Boolean {
        goBack()
        return true
    }

    private fun goBack() {
        binding.toolbar.hideKeyboard()
        viewModel.router.exit()
    }

    /**
     * A null or empty message restores the normal line colour state list. Any other text is shown
     * as the error, and the pin line is painted with the error colour.
     */
    private fun updatePinState(text: String?) {
        binding.textError.text = text
        val context = requireContext()
        if (text.isNullOrEmpty()) {
            binding.pin.setLineColor(context.getColorStateListCompat(R.color.pin_line_color_state))
        } else {
            binding.pin.setLineColor(context.getColorInt(R.attr.errorColor))
        }
    }

    private fun setLoading(show: Boolean) {
        binding.progressLoading.isVisible = show
    }

    /**
     * countdown and pin follow show, while the finish button takes the opposite visibility. The
     * navigation icon is cleared when the form hides, and nothing here sets it again.
     */
    internal fun setFormVisible(show: Boolean) {
        binding.countdown.isVisible = show
        binding.pin.isVisible = show
        binding.finishButton.isVisible = !show
        if (!show) {
            binding.toolbar.navigationIcon = null
        }
    }

    companion object {
        const val ARG_AUTH = "ARG_AUTH"
    }
}
