/*
 * Hosts the set-new-password screen. It builds a router component from the fragment arguments and
 * uses that component's navigator to create NewPasswordViewModel. It then wires the view model's
 * flows to collector objects and the views to listener objects that receive the fragment itself.
 * The arguments must be set before the component or the view model is first used, because both are
 * resolved lazily.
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
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.SetNewPasswordFragmentLayoutBinding
import org.koin.core.parameter.parametersOf

class SetNewPasswordFragment : Fragment(R.layout.set_new_password_fragment_layout),StateChecker {

    internal val binding by viewBinding(SetNewPasswordFragmentLayoutBinding::class.java, CreateMethod.BIND)

    /** The binding for Java callers (the toolbar's close item, ActionListener). */
    fun getBinding(): SetNewPasswordFragmentLayoutBinding = binding

    /**
     * Built lazily, so the arguments are read only on first access to component. requireNotNull
     * throws IllegalArgumentException if ARG_TOKEN or ARG_CRED_TYPE is missing, while the OTP code
     * and the credential may be null.
     */
    private val componentProvider = FragmentComponentProviderProperty(
        ScreenRouter::class,
        lazy {
            AppUtils.parametersOf(
                getRouter(this),
                NewPasswordViewModel.SetPasswordArgs(
                    token = requireNotNull(arguments?.getString(ARG_TOKEN)),
                    otpCode = arguments?.getString(ARG_OTP_CODE),
                    request = requireNotNull(arguments?.getParcelable<CredentialType>(ARG_CRED_TYPE)),
                    cred = arguments?.getString(ARG_CRED),
                    isVipPlay = arguments?.getBoolean(ARG_IS_VIPPLAY).booleanOrFalse

                )
            )
        },
        false
    )
    private val component: ScreenRouter by componentProvider

    /**
     * The renamed getter stops this property from clashing on the JVM with the explicit
     * getViewModel below. The factory reads component, which is where the argument lambda first
     * runs.
     */
    @get:JvmName("viewModelLazy")
    private val viewModel: NewPasswordViewModel by viewModels { ViewModelFactory(component.navigator) }

    fun getViewModel(): NewPasswordViewModel = viewModel

    /**
     * A plain field for Java callers; the pattern object is built only when it is first read.
     */
    @JvmField
    val passwordRegex: Lazy<InputPattern> = lazy { InputPattern("[a-zA-Z0-9\\x21-\\x7E]+") }

    /**
     * Hides the keyboard, then sends the router back to the auth screen for the credential type.
     * Any other type causes no navigation, but true is still returned.
     */
    override fun isReady(): Boolean {
        ViewFocusUtils.hideKeyboard(binding.toolbar)
        // Navigate back depending on the kind of credential the flow was started with
        val credentialType = viewModel.args.request
        if (credentialType == LoginType.Email) {
            viewModel.router.backToEmailAuth()
        } else if (credentialType == LoginType.Phone) {
            viewModel.router.backToPhoneAuth()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsetsPadding()
        viewModel.apply {
            messages.collectIn(viewLifecycleOwner, MessagesCollector(this@SetNewPasswordFragment))
            viewState.collectIn(viewLifecycleOwner, SetNewPasswordStateCollector(this@SetNewPasswordFragment))
            subtitle.collectIn(viewLifecycleOwner, SearchTextSetter(this@SetNewPasswordFragment))
            title.collectIn(viewLifecycleOwner, SubtitleSetter(this@SetNewPasswordFragment))
            success.collectIn(viewLifecycleOwner, SuccessCollector(binding.enterButton))
        }
        binding.toolbar.setOnMenuItemClickListener(ActionListener(this))
        // Both buttons use the same listener class; only the second argument differs, 0 here and 1
        // for buttonLogin.
        binding.enterButton.setOnClickListener(ButtonClickListener(this, 0))
        binding.authPassword.addTextChangedListener(SearchTextWatcher(this))
        binding.buttonLogin.setOnClickListener(ButtonClickListener(this, 1))
        // Assigning a new array replaces any filters the field already had, so
        // ValidatingInputFilter is the only one left.
        binding.authPassword.filters = arrayOf<InputFilter>(ValidatingInputFilter(this))
        view.requestFocus()
    }

    /**
     * Switches all form views together: true gives GONE, which removes them from the layout, and
     * false gives VISIBLE.
     */
    internal fun setFormHidden(hidden: Boolean) = with(binding) {
        val visibility = if (hidden) View.GONE else View.VISIBLE
        title.visibility = visibility
        info.visibility = visibility
        passwordTextInput.visibility = visibility
        textError.visibility = visibility
        passwordNote.visibility = visibility
        enterButton.visibility = visibility
        buttonLogin.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    internal fun setLoading(isLoading: Boolean) = with(binding) {
        enterButton.setLoading(isLoading)
    }

    /**
     * The creator of this fragment must put its values under these keys, because the component
     * lambda reads them back with the same constants.
     */
    companion object {
        const val ARG_TOKEN = "ARG_TOKEN"
        const val ARG_OTP_CODE = "ARG_OTP_CODE"
        const val ARG_CRED_TYPE = "ARG_CRED_TYPE"
        const val ARG_CRED = "ARG_CRED"
        const val ARG_IS_VIPPLAY = "ARG_IS_VIPPLAY"
    }

}
