/*
 * Runs a change-password screen with current, new and confirm fields, a save menu item, a loading
 * overlay and message texts under the fields. On view creation it attaches input filtering and
 * text watchers to the fields. It also collects the view model's state and continueButtonEnabled
 * flows into handler objects bound to this fragment. setLoading, clearFieldErrors and the static
 * showFieldError switch the overlay and message views.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.ChangePasswordFragmentLayoutBinding

class ChangePasswordFragment :
    Fragment(R.layout.change_password_fragment_layout) {

    /**
     * The dependency lookup in the parent owner is lazy, so it runs the first time component is
     * read, not when the fragment is constructed.
     */
    private val componentProvider = FragmentComponentProviderProperty(
        ChangePasswordComponent::class,
        lazy {
            findComponentDependencies(parentComponentOwner(this@ChangePasswordFragment)) as ComponentDependencies
        },
        false
    )
    private val component by componentProvider

    // Printable ASCII characters
    private val componentFactory = lazy { Regex("[a-zA-Z0-9\\x21-\\x7E]+") }

    /** The same characters for the fields' ValidatingInputFilter, which reads this field. */
    @JvmField
    val passwordRegex: Lazy<InputPattern> = lazy { InputPattern(componentFactory.value) }

    /**
     * The factory reads component only when the ViewModel is first created, and that first read
     * triggers the dependency lookup.
     */
    internal val viewModel by viewModels<ChangePasswordViewModel>(
        factoryProducer = { ViewModelFactory(component.viewModelCreator()) }
    )

    /**
     * BIND attaches to the view already inflated from the layout passed to the Fragment
     * constructor.
     */
    internal val binding by viewBinding(ChangePasswordFragmentLayoutBinding::class.java, CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.applyInsetsPadding()

        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener(SendClickListener(this@ChangePasswordFragment))
        // Save starts disabled before any flow has emitted.
        binding.toolbar.menu.findItem(R.id.action_save).isEnabled = false
        toolbar.setOnMenuItemClickListener(ToolbarMenuListener(this@ChangePasswordFragment))

        // All three fields share one filter instance in one array.
        val filter = ValidatingInputFilter(this@ChangePasswordFragment)
        val filters = arrayOf<InputFilter>(filter)

        binding.authPasswordCurrent.filters = filters
        binding.authPasswordNew.filters = filters
        binding.authPasswordConfirm.filters = filters

        // Each field gets its own watcher class.
        binding.authPasswordCurrent.addTextChangedListener(PasswordTextWatcher(this@ChangePasswordFragment))

        binding.authPasswordNew.addTextChangedListener(PasswordTextWatcher3(this@ChangePasswordFragment))

        binding.authPasswordConfirm.addTextChangedListener(PasswordTextWatcher2(this@ChangePasswordFragment))

        // Collection is scoped to viewLifecycleOwner rather than to the fragment itself.
        viewModel.state.collectIn(
            owner = viewLifecycleOwner,
            action = ChangePasswordStateHandler(this@ChangePasswordFragment)
        )

        viewModel.continueButtonEnabled.collectIn(
            owner = viewLifecycleOwner,
            action = SaveMenuToggle(this@ChangePasswordFragment)
        )

        view.requestFocus()
    }

    fun setLoading(loading: Boolean) {
        val loadingView: View = binding.loadingLayout
        loadingView.setVisibility(if (loading) View.VISIBLE else View.GONE)
        // The keyboard is hidden only when the overlay is shown; hiding the overlay leaves the
        // keyboard as it is.
        if (loading) {
            loadingView.hideKeyboard()
        }
    }

    fun clearFieldErrors() {
        val currentBinding = binding
        currentBinding.textErrorCurrent.setVisibility(View.GONE)
        currentBinding.textErrorNew.setVisibility(View.GONE)
        currentBinding.textErrorConfirm.setVisibility(View.GONE)
        currentBinding.textSuccessNew.setVisibility(View.GONE)
    }

    companion object {
        @JvmStatic
        fun showFieldError(fragment: ChangePasswordFragment, view: TextView, s: String) {
            // Loading is turned off and all four message views are hidden before the given view is
            // shown, so an earlier message never stays visible next to the new text.
            fragment.setLoading(false)
            fragment.clearFieldErrors()
            view.setVisibility(View.VISIBLE)
            view.setText(s)
        }
    }
}
