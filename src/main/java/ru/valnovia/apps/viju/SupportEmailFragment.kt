/*
 * Fragment that binds the support e-mail layout and gets a component from its parent's
 * dependencies. That component's view-model creator builds SupportViewModel. Once the view exists,
 * it applies insets and wires the send button and toolbar navigation to SupportEmailClickListener
 * with different int arguments. It then collects viewModel.message into SupportEmailStateRenderer
 * for the view's lifecycle.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.support.databinding.SupportEmailFragmentLayoutBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class SupportEmailFragment : Fragment(R.layout.support_email_fragment_layout) {

    private val binding by viewBinding(
        SupportEmailFragmentLayoutBinding::class.java,
        CreateMethod.BIND
    )

    /**
     * The parent lookup is wrapped in lazy, so it runs only when its value is first read, not when
     * the fragment is constructed.
     */
    private val component: SupportEmailComponent by FragmentComponentProviderProperty(
        SupportEmailComponent::class,
        lazy { resolveDependencies(findParentComponent(this)) as ComponentDependencies },
        false
    )

    /**
     * The factory reads component, so the first access of viewModel is what can trigger the
     * component and dependency lookup.
     */
    private val viewModel: SupportViewModel by viewModels {
        ViewModelCreatorFactory(component.viewModelCreator())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupInsets(view)
        binding.sendMailButton.setOnClickListener(SupportEmailClickListener(this, 0))
        binding.toolbar.setNavigationOnClickListener(SupportEmailClickListener(this, 1))
        viewModel.message.collectIn(viewLifecycleOwner, SupportEmailStateRenderer(this))
    }
}
