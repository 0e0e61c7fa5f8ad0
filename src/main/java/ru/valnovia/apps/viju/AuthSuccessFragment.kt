/*
 * Fragment that inflates the auth success layout, builds its dependency component from the router
 * and launch parameters taken from its arguments, and gets MainTabsController through that
 * component's view model factory. Once the view exists, it collects the controller's state for the
 * view's lifecycle and wires toolbar menu and enter button clicks to listener objects that hold
 * this fragment.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.auth.databinding.AuthSuccessFragmentLayoutBinding

class AuthSuccessFragment : Fragment(R.layout.auth_success_fragment_layout), StateChecker {
    internal val binding: AuthSuccessFragmentLayoutBinding by we3.a(
        this,
        AuthSuccessFragmentLayoutBinding::class.java,
        by.kirich1409.viewbindingdelegate.a.BIND
    )
    private val component: AuthSuccessComponent by FragmentComponentProviderProperty(
        AuthSuccessComponent::class,
        lazy {
            // Built lazily, so arguments are read on first use; a missing caption or description
            // makes requireNotNull throw, while ARG_USER may be null. getBoolean yields false for
            // an absent key, so that check fails only when arguments is null.
            arrayOf(
                this@AuthSuccessFragment.getRouter(),
                MainTabsController.LaunchParams(
                    this@AuthSuccessFragment.arguments?.getParcelable("ARG_USER"),
                    requireNotNull(this@AuthSuccessFragment.arguments?.getString("ARG_CAPTION")),
                    requireNotNull(this@AuthSuccessFragment.arguments?.getString("ARG_DESCRIPTION")),
                    requireNotNull(this@AuthSuccessFragment.arguments?.getBoolean("ARG_OPEN_ROOT_ON_FINISH"))
                )
            ).let { hv1.n(*it) }

        }, false
    )
    internal val viewModel: MainTabsController by b91.a(
        this,
        MainTabsController::class,
        { this.viewModelStore },
        { ViewModelFactoryAdapter(component.viewModelFactory()) }
    )

    /**
     * Forwards the back press to the controller and always returns false.
     */
    override fun isReady(): Boolean {
        viewModel.onBackPressed()
        return false
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        view.let { ViewPreparer.prepare(it) }
        FlowCollection.collectWithLifecycle(
            (viewModel.state),
            (getViewLifecycleOwner()),
            AuthSuccessStateCollector(this)
        )
        binding.toolbar.setOnMenuItemClickListener(AuthSuccessMenuClickListener(this))
        binding.enterButton.setOnClickListener(SendClickListener(this))
    }

    companion object {
    }
}
