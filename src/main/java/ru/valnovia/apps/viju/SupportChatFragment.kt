/*
 * Support chat screen. Its view model is built from a SupportChatComponent resolved for the
 * fragment's router. onViewCreated then hands each view model flow to a small handler and each
 * control to a listener, and every one of them is given the fragment itself. Messages that arrive
 * through ChatMessageListener go straight to sendMessage, and onDestroy calls
 * Usedesk.setActive(false) before the superclass runs.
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
import ru.vellanix.apps.tv1000play.feature.support.databinding.SupportChatFragmentLayoutBinding
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KProperty

class SupportChatFragment : Fragment(R.layout.support_chat_fragment_layout), ChatMessageListener {
    val binding by viewBinding<SupportChatFragmentLayoutBinding>(CreateMethod.BIND)
    private val component: SupportChatComponent by FragmentComponentProviderProperty(
        SupportChatComponent::class,
        lazy { AppUtils.parametersOf( getRouter(this)) },
        false
    )
    /**
     * The factory lambda runs on the first access to viewModel, and reading component.state there
     * is what first resolves the component.
     */
    val viewModel by viewModels<SupportChatViewModel> { ViewModelFactory(component.state) }
    @JvmField
    val emailPattern: Lazy<InputPattern> = lazy { InputPattern("[a-zA-Z0-9\\x2D\\x2E\\x40\\x5F]+") }

    override fun onMessage(message: ChatMessage) {
        viewModel.sendMessage(message)
    }

    override fun onDestroy() {
        Usedesk.setActive(false)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        view.applyInsetsPadding()

        with(supportEmail) {
            // Assigning filters replaces any input filters already on the email field.
            filters = arrayOf<InputFilter>(ValidatingInputFilter(this@SupportChatFragment))
        }

        // These flows are collected with viewLifecycleOwner, so collection starts only once the
        // view is resumed, after onViewCreated returns. It pauses whenever the view drops below
        // resumed and ends when the view is destroyed.
        viewModel.connectedFlow.collectIn(viewLifecycleOwner, ChatFragmentLauncher(this@SupportChatFragment))
        viewModel.loadingFlow.collectIn(viewLifecycleOwner, ChatLoadingVisibility(this@SupportChatFragment))
        viewModel.nameFlow.collectIn(viewLifecycleOwner, ChatNameUpdater(this@SupportChatFragment))
        viewModel.emailFlow.collectIn(viewLifecycleOwner, ChatEmailUpdater(this@SupportChatFragment))
        viewModel.messageFlow.collectIn(viewLifecycleOwner, ChatMessageAppender(this@SupportChatFragment))
        viewModel.disconnectFlow.collectIn(viewLifecycleOwner, UsedeskChatLauncher(this@SupportChatFragment))
        viewModel.onlineFlow.collectIn(viewLifecycleOwner, ProgressVisibilityAction(this@SupportChatFragment))

        startChatButton.setOnClickListener(ActionClickListener(this@SupportChatFragment, binding))
        toolbar.setNavigationOnClickListener(SendClickListener(this@SupportChatFragment))
        supportEmail.addTextChangedListener(EmailTextWatcher(this@SupportChatFragment))
    }

    companion object {
        /**
         * The fragment's delegated properties, the array Kotlin keeps for their delegates; the
         * email field's ValidatingInputFilter reads it.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(
            SupportChatFragment::binding,
            SupportChatFragment::component,
            SupportChatFragment::viewModel,
        )
    }
}
