/*
 * Shows the password step of login or sign up. The view model comes from a component built lazily
 * from the router and the AuthData under "ARG_AUTH", so the first viewModel access requires that
 * argument. onViewCreated collects the view model's flows for the view lifecycle and wires the
 * toolbar, the enter button, the text watcher, the input filter and the alternative button. The
 * session flow decides what the alternative button does.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.PasswordFragmentLayoutBinding
import org.koin.core.parameter.parametersOf

class PasswordFragment : Fragment(R.layout.password_fragment_layout) {

    companion object {
        /**
         * Shows or hides the enter button's loading state from outside the fragment.
         */
        @JvmStatic
        fun setLoading(fragment: PasswordFragment, loading: Boolean) {
            fragment.binding.enterButton.setLoading(loading)
        }

    }

    val binding by viewBinding<PasswordFragmentLayoutBinding>(CreateMethod.BIND)

    private val component by FragmentComponentProviderProperty(
        PasswordComponent::class,
        lazy {
            parametersOf(
                router,
                PasswordViewModel.Args(
                    requireNotNull(arguments?.getParcelable<AuthData>("ARG_AUTH"))
                )
            )
        },
        false,
    )

    val viewModel by viewModels<PasswordViewModel> {
        InstanceViewModelFactory(component.purchaseState)
    }

    /**
     * Shared by the input filter and allowedCharsPattern, so both accept the same characters.
     */
    private val passwordRegex by lazy { Regex("[a-zA-Z0-9\\x21-\\x7E]+") }

    /** The same characters for a ValidatingInputFilter, which reads this field. */
    @JvmField
    val allowedCharsPattern: Lazy<InputPattern> = lazy { InputPattern(passwordRegex) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsetsPadding()
        viewModel.state.collectIn(viewLifecycleOwner, ::invalidate)
        viewModel.loading.collectIn(viewLifecycleOwner, ::handleProgressBar)
        viewModel.session.collectIn(viewLifecycleOwner, ::remindPassword)
        viewModel.title.collectIn(viewLifecycleOwner, ::setTitle)
        viewModel.submitEnabled.collectIn(viewLifecycleOwner, binding.enterButton::setEnabled)

        // The second argument tells the shared listener which control was clicked.
        binding.toolbar.setNavigationOnClickListener(ViewClickListener(this, 0))

        binding.enterButton.setOnClickListener(ViewClickListener(this, 1))
        binding.authPassword.apply {
            this.addTextChangedListener(PasswordTextWatcher(this@PasswordFragment))
        }
        // Does nothing until remindPassword sets the real listener.
        binding.alternativeButtonText.setOnClickListener {
        }

        // Returning null keeps the inserted text, and an empty string drops it. The whole inserted
        // chunk must match, so a paste with one disallowed character is rejected entirely and a
        // toast is shown. Deletions pass because their source text is empty.
        binding.authPassword.filters = arrayOf(
            InputFilter { str, _, _, _, _, _ ->
                if (str.isEmpty() || passwordRegex.matchEntire(str.toString()) != null) {
                    null
                } else {
                    toast(R.string.auth__error_password_charset)
                    ""
                }
            }
        )

        binding.toolbar.setOnMenuItemClickListener(MoreDetailsMenuListener(this))

        view.requestFocus()
    }

    private fun invalidate(state: PasswordResult) {
        PasswordStateHandler(this).invoke(state)
    }

    /**
     * The password rule note shows while a new account's password is not typed yet.
     */
    private fun handleProgressBar(visible: Boolean) {
        PasswordNoteVisibilityLambda(this).invoke(visible)
    }

    /**
     * The hint for the login the password is for, and the alternative button: "forgot password"
     * opens the recovery for that login; on sign up it goes back to the login step.
     */
    private fun remindPassword(session: AuthData) {
        val action = session.screenConfig.actionType
        PasswordHintHandler(this).invoke(session)
        // Each session emission replaces this listener, using the action read when that session
        // arrived.
        binding.alternativeButtonText.setOnClickListener {
            when (action) {
                is AuthAction.LoginAction -> router.navigateTo(RecoveryPasswordLoginSelectScreen(session))
                is AuthAction.RegisterAction -> router.exit()
            }
        }
    }

    private fun setTitle(title: String) {
        binding.alternativeButtonText.text = title
    }







}
