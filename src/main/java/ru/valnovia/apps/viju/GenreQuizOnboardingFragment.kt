/*
 * Genre step of the quiz onboarding flow. It resolves its own component from the dependencies
 * found through its owner and hands that component to the base fragment. It supplies fixed title,
 * button and skeleton settings, and adds a genre delegate to the inherited adapter. The delegate
 * sends selection actions to a MultiSelectController.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty

class GenreQuizOnboardingFragment : QuizOnboardingFragment() {

    /**
     * The factory reads component, so the view model can only be created once the component
     * property can resolve.
     */
    private val viewModel2 by viewModels<MultiSelectController> {
        ViewModelFactory(component.viewModelProvider())
    }
    val component: QuizOnboardingGenreComponent by FragmentComponentProviderProperty(
        QuizOnboardingGenreComponent::class,
        lazy { findComponentDependencies(findComponentOwner(this)) as ComponentDependencies },
        false)

    override val params: Params = Params(
            false,
            titleRes = R.string.quiz_onboarding__genre_title,
            buttonTitleRes = R.string.quiz_onboarding__genre_button_text,
            skeletonLayoutId = R.layout.quiz_onboarding_genre_skeleton)

    override fun onAttach(context: Context) {
        // Assigned before super.onAttach, so the base fragment already holds the genre component
        // while it attaches.
        quizComponent = component
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so the inherited adapter is already in place when the
        // delegate is added.
        adapter.addDelegate(GenreQuizDelegate(component.imageLoader(), component.resourcesProvider(), SelectedActionFunction(viewModel2)))
    }

    companion object
}
