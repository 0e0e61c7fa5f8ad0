/*
 * Shows the password-recovery entry form and sends the user's input, taps and back presses to
 * RecoveryPasswordLoginSelectViewModel. That view model is built by ViewModelFactory from the
 * renderer of a component whose parameters are resolved only when they are first used. Its
 * loading, title and continue-enabled streams drive the continue button and the title.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.LoginFragmentLayoutBinding
import org.koin.core.parameter.parametersOf

class LoginFragment : Fragment(R.layout.login_fragment_layout) {

    /**
     * With BIND the binding wraps the view inflated from the layout, so it is usable only while
     * that view exists.
     */
    internal val binding by viewBinding(LoginFragmentLayoutBinding::class.java, CreateMethod.BIND)

    // Component parameters are resolved lazily: the router and the required auth argument
    private val componentProvider = FragmentComponentProviderProperty(
        RenderableProvider::class,
        lazy {
            // The fragment arguments must hold an AuthData under "ARG_AUTH", or requireNotNull
            // throws the first time the component is accessed.
            parametersOf(
                getRouter(this),
                RecoveryPasswordLoginSelectViewModel.Params(
                    requireNotNull(this@LoginFragment.arguments?.getParcelable<AuthData>("ARG_AUTH"))
                )
            )
        },
        false
    )

    private val component by componentProvider
    /**
     * Creating the view model reads component.renderer, so the component and its parameters are
     * built at that point.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel by viewModels<RecoveryPasswordLoginSelectViewModel> { ViewModelFactory(component.renderer) }

    /** The view model for Java callers (the toolbar's close item, ActionListener). */
    fun getViewModel(): RecoveryPasswordLoginSelectViewModel = viewModel

    companion object {
        /**
         * Touches the binding, so it must only be called while the fragment's view exists.
         */
        @JvmStatic
        fun render(fragment: LoginFragment, state: Boolean) =
                fragment.binding.continueButton.setLoading(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        InsetsPaddingApplier.applyInsetsPadding(view)

        binding.vipplayUserInfo.isVisible = false

        binding.continueButton.setOnClickListener {
            viewModel.onEmailClick()
        }

        // Each edit passes the whole current text, and a null text becomes an empty string.
        binding.authEmailOrPhone.addTextChangedListener {
            viewModel.onEmailTextChanged(it?.toString().orEmpty())
        }

        // The type-selection text triggers the same action as the continue button.
        binding.typeSelectionText.setOnClickListener {
            viewModel.onEmailClick()
        }

        // The collectors are given viewLifecycleOwner, which ties them to the view rather than to
        // the fragment instance.
        viewModel.loading.collectIn(viewLifecycleOwner) { isLoading ->
            binding.continueButton.setLoading(isLoading)
        }

        viewModel.title.collectIn(viewLifecycleOwner) { titleText ->
            binding.apply {
                // A null title leaves the title view as it is, and a non-null title makes it
                // visible and replaces the text set at the end of this method.
                titleText ?: return@collectIn
                title.isVisible = true
                title.text = titleText
            }
        }

        viewModel.continueEnabled.collectIn(viewLifecycleOwner) { isEnabled ->
            binding.continueButton.isEnabled = isEnabled
        }

        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            setNavigationOnClickListener { viewModel.onBackClick() }

            // Menu clicks go to the fragment's onOptionsItemSelected.
            setOnMenuItemClickListener(this@LoginFragment::onOptionsItemSelected)
        }
        binding.apply {
            val params = title.layoutParams
            title.layoutParams = params
            val layoutParams = authTextInput.layoutParams as ConstraintLayout.LayoutParams
            // The margins are margin_m on the left and right, margin_xl on top and zero on the
            // bottom. Assigning the params again afterwards is what applies them to the view.
            layoutParams.setMargins(resources.getDimension(R.dimen.margin_m).toInt(), resources.getDimension(R.dimen.margin_xl).toInt(), resources.getDimension(R.dimen.margin_m).toInt(), 0)
            authTextInput.layoutParams = layoutParams
            loginText.isVisible = false

        }
        binding.title.text = getString(R.string.auth__password_recover)
        // The root view takes focus once setup is finished.
        view.requestFocus()
    }
}
