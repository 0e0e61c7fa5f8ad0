/*
 * Login screen fragment that binds login_fragment_layout. It builds a component from the router
 * and two boolean arguments, and that component's factory creates LoginViewModel. onViewCreated
 * ties three view-model streams to handlers on the view lifecycle and wires the buttons and input
 * watcher. It also builds the policy text with two clickable links and listens for the
 * "password_request_code" fragment result. component and viewModel are lazy, so arguments are
 * first read when the view model is first used.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.LoginFragmentLayoutBinding
import org.koin.core.parameter.parametersOf
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener

class LoginFragment2 :
    Fragment(R.layout.login_fragment_layout) {

    /**
     * BIND binds the view already inflated from the constructor's layout instead of inflating a
     * new one.
     */
    val binding by viewBinding(LoginFragmentLayoutBinding::class.java, CreateMethod.BIND)

    private val component by FragmentComponentProviderProperty(
        LoginComponent::class,
        lazy {
            // This runs only on first access. requireArguments throws if the fragment has no
            // arguments, and a missing key reads as false.
            parametersOf(
                getRouter(this),
                LoginViewModel.Params(
                    requireArguments().getBoolean("ARG_IS_LOGIN"),
                    requireArguments().getBoolean("ARG_IS_FROM_MY_COLLECTION"),
                )
            )
        },
        false,
    )

    /**
     * The view model is stored in this fragment's viewModelStore. Its factory comes from
     * component, so first access also resolves the component.
     */
    val viewModel: LoginViewModel by run {
        val ownerProducer = { this }
        createViewModelLazy(
            this,
            LoginViewModel::class,
            { ownerProducer().viewModelStore },
            { ProviderViewModelFactory(component.viewModelFactory) },
        )
    }

    /**
     * Appends text and colors the range from startIndex to startIndex plus the text length. It
     * returns the end index as the next start, so startIndex must equal the builder's current
     * length. For example, a start of 0 and a 7-character text gives the span 0 to 7 and returns
     * 7.
     */
    private fun appendStyled(
        spannable: SpannableStringBuilder,
        text: String,
        colorAttrId: Int,
        startIndex: Int,
    ): Int {
        val newStartIndex = startIndex + text.length
        spannable.append(text)
        spannable.setSpan(
            ForegroundColorSpan(
                requireContext().getColorInt(colorAttrId)
            ),
            startIndex,
            newStartIndex,
            0,
        )
        return newStartIndex
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsetsPadding()
        // Collection through viewLifecycleOwner follows the view's lifetime, not the fragment's.
        viewModel.loginState.collectIn(
            viewLifecycleOwner,
            LoginStateHandler(
                this@LoginFragment2
            ),
        )
        viewModel.enabledEvents.collectIn(
            viewLifecycleOwner,
            ToggleEnabledLambda(
                this@LoginFragment2
            ),
        )
        viewModel.authState.collectIn(
            viewLifecycleOwner,
            AuthStateRenderer(
                this@LoginFragment2
            ),
        )
        binding.run {
            // The second argument tells the buttons apart: btnAuth passes 0, btnLoginSms 1 and
            // btnLoginPromo 2.
            btnAuth.setOnClickListener(
                LoginClickListener(
                    this@LoginFragment2,
                    0
                ),
            )
            authEmailOrPhone.addTextChangedListener(
                PhoneNumberFormatWatcher(
                    this,
                    this@LoginFragment2
                ),
            )
            btnLoginSms.setOnClickListener(
                LoginClickListener(
                    this@LoginFragment2,
                    1
                ),
            )
            btnLoginPromo.setOnClickListener(
                LoginClickListener(
                    this@LoginFragment2,
                    2
                ),
            )
            // Four strings are appended in order, each starting at the index the previous call
            // returned. Only the privacy and user-agreement pieces get the app color and a
            // clickable span over exactly their range.
            textPolicy.run {
                val politicsAccept = getString(R.string.auth__politics_accept)
                val privacy = getString(R.string.auth__privacy_policy)
                val politicsAnd = getString(R.string.auth__politics_and)
                val userAgreement = getString(R.string.auth__user_agreement)
                val spannable = SpannableStringBuilder()
                val indexPrivacy = appendStyled(
                    spannable,
                    politicsAccept,
                    R.attr.decorationColor,
                    0
                )
                val privacyAction = RefreshAction4(this@LoginFragment2)
                val indexAnd = appendStyled(spannable, privacy, R.attr.appColor, indexPrivacy)
                spannable.setSpan(
                    ClickableLinkSpan(privacyAction),
                    indexPrivacy,
                    indexAnd,
                    0,
                )
                val indexAgreement = appendStyled(spannable, politicsAnd, R.attr.decorationColor, indexAnd)
                val agreementAction = ListFlow(this@LoginFragment2)
                val end = appendStyled(spannable, userAgreement, R.attr.appColor, indexAgreement)
                spannable.setSpan(
                    ClickableLinkSpan(agreementAction),
                    indexAgreement,
                    end,
                    0,
                )
                // LinkMovementMethod is what delivers taps to the clickable spans, and the
                // transparent highlight hides the tap highlight.
                text = SpannedString(spannable)
                highlightColor = requireContext().getColorInt(R.attr.transparentColor)
                movementMethod = LinkMovementMethod.getInstance()
            }
            toolbar.setOnMenuItemClickListener(
                ActionListener(
                    this@LoginFragment2
                )
            )
        }
        view.requestFocus()
        // Results sent under "password_request_code" are delivered to
        // PasswordRequestResultListener.
        setFragmentResultListener(
            "password_request_code",
            PasswordRequestResultListener(this)
        )
    }

    companion object {

        /**
         * This touches binding, so it must only be called while the fragment's view exists.
         */
        internal fun setLoading(loginFragment2: LoginFragment2, isLoading: Boolean) {
            loginFragment2.binding.btnAuth.setLoading(isLoading)
        }
    }


}
