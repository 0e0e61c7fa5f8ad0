/*
 * Quiz onboarding step listing content titles. Its component is built lazily from the router and
 * the genre ids passed in the arguments. GenresViewModel comes from that component, scoped to this
 * fragment. After the view exists, a list delegate is added that sends item actions to that view
 * model.
 */
package ru.valnovia.apps.viju

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.FragmentComponentProviderProperty

class QuizOnboardingContentFragment : QuizOnboardingFragment() {
    val componentProvider: FragmentComponentProviderProperty<QuizOnboardingContentComponent> = FragmentComponentProviderProperty(
        QuizOnboardingContentComponent::class,
        lazy(
            ComponentProviderLambda {
                // Genre ids come from the arguments bundle, and a missing list becomes empty.
                // requireArguments throws when the fragment has no arguments.
                valueHolderOf(
                    findRouter(),
                    GenresViewModel.Params(
                        requireArguments().getStringArrayList(GENRE_IDS_KEY)?.toList() ?: emptyList(),
                    ),
                )
            }
        ),
        false,
    )
    /**
     * Stored in this fragment's own ViewModelStore and created by the component's factory on first
     * access.
     */
    val viewModel3: Lazy<GenresViewModel> =
        createViewModelLazy(
            GenresViewModel::class,
            ViewModelStoreLambda(FragmentOwnerLambda(this)),
            ViewModelFactoryLambda {
                component.viewModel()
            },
        )
    override val params: Params = Params(
        true,
        R.string.quiz_onboarding__content_title,
        R.string.quiz_onboarding__content_button_text,
        R.layout.quiz_onboarding_content_skeleton,
    )

    override fun onAttach(context: Context) {
        // Set before super.onAttach, so the component is in place before the base class attaches.
        quizComponent = component
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, arguments: Bundle?) {
        super.onViewCreated(view, arguments)
        // First access here creates or reuses the view model once the view exists.
        val viewModel4 = viewModel3.value
        val v = BindableGroup(component.imageLoader(), QuizActionFunction(viewModel4))
        adapter.addDelegate(v)
    }

    /**
     * Read only later, from onAttach, onViewCreated and the lazy lambdas above. Those reads come
     * after construction, when componentProvider is already set.
     */
    val component by componentProvider

    companion object {
        private const val GENRE_IDS_KEY = "genre_ids_key"
    }
}
