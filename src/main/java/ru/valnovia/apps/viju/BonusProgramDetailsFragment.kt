/*
 * Shows bonus program details, sending clicks to RewardsViewModel and collecting its flows into
 * the views. The view model is created on first use through a factory that reads its owner from
 * the fragment's BonusProgramComponent. Each resume reloads the programs, and the load state
 * chooses between the progress indicator and the content.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty
import ru.vellanix.apps.tv1000play.feature.mobile.bonus.databinding.MainBonusProgramDetailsLayoutBinding

class BonusProgramDetailsFragment : Fragment(R.layout.main_bonus_program_details_layout) {

    internal val binding by viewBinding(MainBonusProgramDetailsLayoutBinding::class.java, CreateMethod.BIND)
    private val component: BonusProgramComponent by FragmentComponentProviderProperty(
        BonusProgramComponent::class,
        lazy<ComponentDependencies> { findDependencies(componentHolderOf(this)) },
        false,
    )

    internal val viewModel: RewardsViewModel by viewModels { ViewModelFactory(component.viewModelOwner) }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to this screen reloads the
        // programs.
        viewModel.loadBonusPrograms()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.applyInsetsPaddingSides(Side.TOP)
        with(binding) {
            continueBtn.setOnClickListener { viewModel.onAddPartnerClicked() }
            toolbar.setNavigationOnClickListener { viewModel.onMenuClicked() }
            personalLinkContainer.setOnClickListener { viewModel.onPersonalLinkClicked() }
            viewModel.loadingStateFlow.collectIn(viewLifecycleOwner) { updateVisibility(it) }
            viewModel.titleTextFlow.collectIn(viewLifecycleOwner) { titleBonus.text = it }
            viewModel.subtitleTextFlow.collectIn(viewLifecycleOwner) { infoBonus.text = it }
            // Both this flow and priceTextFlow set continueBtn's text, so whichever emits last
            // decides it.
            viewModel.buttonTextFlow.collectIn(viewLifecycleOwner) { continueBtn.text = it }
            viewModel.priceTextFlow.collectIn(viewLifecycleOwner) { updateShareButtonText(it) }
        }
    }

    private fun updateShareButtonText(isActiveBonusProgram: Boolean) {
        // A non-empty price text maps to true here and gives the share-link text, while an empty
        // one gives the trial text.
        val buttonText = if (isActiveBonusProgram) {
            getString(R.string.bonus__share_link)
        } else {
            getString(R.string.bonus__sign_for_a_trial)
        }
        binding.continueBtn.text = buttonText
    }

    /**
     * The view model's price text: a program that has one is an active bonus program.
     */
    private fun updateShareButtonText(priceText: String) = updateShareButtonText(priceText.isNotEmpty())

    /**
     * The view model's load state: only Loading counts as loading.
     */
    private fun updateVisibility(state: ContentState) = updateVisibility(state == ContentState.Loading)

    /**
     * Here visible means loading. For example, Loading gives true, which hides every content view
     * and shows progressLoading, while any other state shows the title, info, button and fine
     * print. The only caller leaves hasPartnerLink and isRequestInProgress false, so the personal
     * link views stay hidden.
     */
    private fun updateVisibility(
        visible: Boolean,
        hasPartnerLink: Boolean = false,
        isRequestInProgress: Boolean = false,
    ) {
        with(binding) {
            titleBonus.isVisible = visible.not()
            infoBonus.isVisible = visible.not()
            personalLinkContainer.isVisible = visible.not() && hasPartnerLink && !isRequestInProgress
            personalLink.isVisible = visible.not() && hasPartnerLink && !isRequestInProgress
            personalLinkCaption.isVisible = visible.not() && hasPartnerLink && !isRequestInProgress
            continueBtn.isVisible = visible.not() && !isRequestInProgress
            finePrintBonus.isVisible = visible.not() && !isRequestInProgress
            // A request in progress hides the progress indicator even while loading.
            progressLoading.isVisible = visible && !isRequestInProgress
        }
    }
}
