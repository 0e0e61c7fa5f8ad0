/*
 * Shows a phone-entry screen for changing the account's credential and forwards user actions to
 * ChangePhoneViewModel. Its dependency component is built lazily from the parent component plus a
 * Params made from the fragment's arguments, and the view model is then created from that
 * component. So the component must be resolvable whenever the view model is first touched.
 * onViewCreated wires the toolbar, button and text watcher to the view model. It collects three
 * view-model flows into handler objects that receive the fragment and call back into setLoading
 * and binding.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.text.InputType
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.ChangeCredFragmentLayoutBinding

class ChangeCredFragment : Fragment(R.layout.change_cred_fragment_layout) {

    /**
     * Binds to the view inflated from the layout passed to the Fragment constructor; internal so
     * the handler classes outside this class can reach the views.
     */
    internal val binding: ChangeCredFragmentLayoutBinding by viewBinding(CreateMethod.BIND)

    /**
     * The component's dependencies combine the parent component with params(), so the phone
     * argument is read when the component is first built.
     */
    private val component: ChangePhoneComponent by FragmentComponentProviderProperty(
        ChangePhoneComponent::class,
        lazy { dependenciesOf(findParentComponent(this), params()) },
        false
    )

    /**
     * The factory returns the view model held by the component, so the first call to
     * getViewModel() also forces the component to be created.
     */
    private val viewModelLazy = viewModels<ChangePhoneViewModel>(factoryProducer = {
        ViewModelInstanceFactory(component.viewModel()) })

    private fun params(): ChangePhoneViewModel.Params {
        // Yields a Params with a null phone both when there are no arguments and when ARG_PHONE is
        // absent.
        return ChangePhoneViewModel.Params(arguments?.getString(ARG_PHONE))
    }

    internal fun getViewModel(): ChangePhoneViewModel {
        return viewModelLazy.value
    }

    override fun onViewCreated(
        root: View,
        savedInstanceState: Bundle?
    ) {
        root.applyWindowInsets()
        val binding: ChangeCredFragmentLayoutBinding = binding
        binding.toolbar.setNavigationOnClickListener { getViewModel().onBack() }
        binding.continueButton.setOnClickListener { getViewModel().requestCode() }
        binding.authInput.addTextChangedListener(CredTextWatcher(this))

        // Each handler gets this fragment so it can update views; collection is tied to
        // viewLifecycleOwner rather than the fragment's own lifecycle.
        getViewModel().phoneFlow.collectIn(viewLifecycleOwner, PhoneEventHandler(this))
        getViewModel().state.collectIn(viewLifecycleOwner, ChangePhoneStateHandler(this))
        getViewModel().canChangePhone.collectIn(viewLifecycleOwner, CanChangePhoneHandler(this))

        binding.title.setText(getString(R.string.auth__phone))
        binding.subtitle.setText(getString(R.string.auth__add_phone))
        binding.authInput.setHint(getString(R.string.auth__phone))

        // With no phone argument the root view takes focus instead of the input.
        if (params().phone == null) {
            root.requestFocus()
        }

        binding.authInput.setInputType(InputType.TYPE_CLASS_PHONE)
    }

    /**
     * Every call clears the error text and the input's error flag, whether loading starts or
     * stops, so a shown error disappears on the next state change.
     */
    fun setLoading(loading: Boolean) {
        val binding: ChangeCredFragmentLayoutBinding = binding
        binding.continueButton.setLoading(loading)
        binding.errorText.setText("")
        binding.authInput.setError(false)
    }

    companion object {

        /**
         * Key under which params() looks up the starting phone number in the arguments.
         */
        private const val ARG_PHONE = "ARG_PHONE"
    }
}
