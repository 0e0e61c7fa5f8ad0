/*
 * Drives the account screen: state flows from AccountViewModel are collected for the view's
 * lifecycle and pushed into the toolbar, the four cells and the contacts list, while clicks and
 * toolbar menu items are forwarded back to the view model. The view model comes from a factory
 * supplied by a lazily built AccountComponent, whose scope arguments carry the router found for
 * this fragment. Data is reloaded on every resume, and the contacts adapter, which outlives the
 * view, is detached when the view is destroyed.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.account.databinding.AccountFragmentLayoutBinding

class AccountFragment : Fragment(R.layout.account_fragment_layout), StateChecker {

    /**
     * Binds to the view already inflated from the layout given to the constructor, so it may be
     * read only while that view exists.
     */
    internal val binding by viewBinding<AccountFragmentLayoutBinding>(CreateMethod.BIND)

    /**
     * Built on first access; the router lookup is itself lazy, so it runs only when the component
     * is first needed.
     */
    private val component: AccountComponent by FragmentComponentProviderProperty(
        AccountComponent::class,
        lazy { ScopeArgumentsFactory.of(RouterLocator.find(this)) },
        false
    )

    /**
     * First access creates the component, whose factory then creates the view model.
     */
    internal val viewModel: AccountViewModel by viewModels {
        ProviderViewModelFactory(component.factoryAccountVmFactory())
    }

    /**
     * Created once per fragment instance and reused across view recreation, which is why
     * onDestroyView clears it from the list.
     */
    internal val adapterLazy by lazy {
        AdapterDelegatesAdapter(
            MixedItemDelegate(EventHandler(this))
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to this screen reloads the account data.
        viewModel.refresh()
    }

    override fun isReady(): Boolean {
        // Asks the router to exit and always reports ready.
        viewModel.router.exit()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        InsetsPaddingApplier.applyInsetsPadding(view)
        binding.listContacts.apply {
            adapter = adapterLazy
            // "context" is the list's own context here
            addItemDecoration(
                DividerItemDecorationStub(
                    context,
                    R.drawable.rect_background,
                    R.dimen.margin_zero
                )
            )
        }
        with(viewModel) {
            // One account state sets both the loading overlay and the toolbar title, which shows
            // the phone.
            accountStateFlow.collectIn(viewLifecycleOwner) { accountState ->

                accountState.apply {
                    setLoadingVisible(loading)
                    binding.toolbar.title = phone
                }
            }
            devicesCountFlow.collectInScope(viewLifecycleOwner) { devicesCount ->
                binding.cellDevices.title = "$devicesCount"
            }
            statusSubscriptionStateFlow.collectInScope(viewLifecycleOwner) { statusSubscription ->
                binding.cellSubscription.horizontalTitle = statusSubscription
            }
            subscribeStateFlow.collectInScope(viewLifecycleOwner) { sub ->
                binding.cellSubscription.subscription = sub
            }
            bonusStateFlow.collectInScope(viewLifecycleOwner) { bonus ->
                binding.cellBonus.subtitle = bonus
            }
            supportContactsStateFlow.collectInScope(viewLifecycleOwner) { supportContacts ->
                binding.cellSupport.subtitle = supportContacts
            }

            contactsStateFlow.collectInScope(viewLifecycleOwner) { contacts ->
                adapterLazy.update(contacts)
            }
        }

        binding.toolbar.setNavigationOnClickListener { viewModel.back() }
        binding.cellDevices.setOnClickListener { viewModel.devices() }
        binding.cellSubscription.setOnClickListener { viewModel.subscription() }
        binding.cellBonus.setOnClickListener { viewModel.bonus() }
        binding.cellSupport.setOnClickListener { viewModel.support() }
        // Returns true for the exit and delete items, which consume the click, and false for any
        // other item.
        binding.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_exit -> {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.account_exit_popup_line_1)
                        .setMessage(R.string.account_exit_popup_line_2)
                        .setPositiveButton(R.string.account_exit_popup_positive) { _, _ ->
                            viewModel.exit()
                            viewModel.back()
                            viewModel.trackDataExit()
                            viewModel.trackJsonClickButtonExitPopUp()
                        }
                        .setNegativeButton(R.string.menu_cancel, null)
                        .show()
                    return@setOnMenuItemClickListener true
                }
                R.id.account_delete -> {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.account_delete_popup_line_1)
                        .setMessage(R.string.account_delete_popup_line_2)
                        .setPositiveButton(R.string.account_exit_popup_positive) { _, _ ->
                            viewModel.deleteLogin()
                            viewModel.trackDataExit()
                            viewModel.trackJsonClickButtonDeleteAccount()
                        }
                        .setNegativeButton(R.string.menu_cancel, null)
                        .show()
                    return@setOnMenuItemClickListener true
                }
                else -> {
                    return@setOnMenuItemClickListener false
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detached before the view goes, since the adapter lives on in the fragment and would
        // otherwise keep the old list attached.
        binding.listContacts.adapter = null
        super.onDestroyView()
    }

    fun setDarkenVisible(visible: Boolean) {
        // Checks Fragment.isVisible, so calls made while the fragment is hidden or has no attached
        // view are dropped, not deferred.
        if (isVisible) {
            binding.darkenLayout.isVisible = visible
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding.loadingLayout.isVisible = visible
    }
}
