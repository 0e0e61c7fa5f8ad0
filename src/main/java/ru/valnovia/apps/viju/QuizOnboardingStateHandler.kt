/*
 * Applies a QuizState to the onboarding fragment's views, animating each one in or out through
 * animateVisibility. Loading, Content and Error all show the close button and take the back button
 * from the fragment params, hiding it when params are null through booleanOrFalse; they differ in
 * whether the title, list, gradient and button or the error group appear. The shimmer runs only in
 * Loading and the finish animation only in Finished. A state equal to none of the four values
 * leaves every view as it was.
 */
package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding.QuizOnboardingFragmentBinding

class QuizOnboardingStateHandler constructor(val quizFragment: QuizOnboardingFragment) :
    OneArgFunction<QuizState, Unit> {
    override fun invoke(quizState: QuizState) {
        val binding: QuizOnboardingFragmentBinding =
            quizFragment.getBinding()
        // Each branch sets every view, the finish animation and the shimmer explicitly, so the
        // outcome does not depend on which state was applied before.
        if (quizState == QuizState.Loading) {
            animateVisibility(
                binding.backQuizOnboarding,
                booleanOrFalse(quizFragment.getParams()?.backButtonVisible)
            )
            animateVisibility(binding.closeQuizOnboarding, true)
            animateVisibility(binding.titleQuizOnboarding, false)
            animateVisibility(binding.recyclerQuizOnboarding, false)
            animateVisibility(binding.gradientQuizOnboarding, false)
            animateVisibility(binding.buttonQuizOnboarding, false)
            animateVisibility(binding.groupError, false)
            // Passing false here as well as in Content and Error means that only Finished ever
            // turns the finish animation on.
            QuizOnboardingFragment.animateFinishQuiz(quizFragment, false)
            QuizOnboardingFragment.toggleShimmer(quizFragment, true)
        } else if (quizState == QuizState.Content) {
            animateVisibility(
                binding.backQuizOnboarding,
                booleanOrFalse(quizFragment.getParams()?.backButtonVisible)
            )
            animateVisibility(binding.closeQuizOnboarding, true)
            animateVisibility(binding.titleQuizOnboarding, true)
            animateVisibility(binding.recyclerQuizOnboarding, true)
            animateVisibility(binding.gradientQuizOnboarding, true)
            animateVisibility(binding.buttonQuizOnboarding, true)
            animateVisibility(binding.groupError, false)
            QuizOnboardingFragment.animateFinishQuiz(quizFragment, false)
            QuizOnboardingFragment.toggleShimmer(quizFragment, false)
        } else if (quizState == QuizState.Error) {
            animateVisibility(
                binding.backQuizOnboarding,
                booleanOrFalse(quizFragment.getParams()?.backButtonVisible)
            )
            animateVisibility(binding.closeQuizOnboarding, true)
            animateVisibility(binding.titleQuizOnboarding, false)
            animateVisibility(binding.recyclerQuizOnboarding, false)
            animateVisibility(binding.gradientQuizOnboarding, false)
            animateVisibility(binding.buttonQuizOnboarding, false)
            animateVisibility(binding.groupError, true)
            QuizOnboardingFragment.animateFinishQuiz(quizFragment, false)
            QuizOnboardingFragment.toggleShimmer(quizFragment, false)
        } else if (quizState == QuizState.Finished) {
            // Finished hides the header controls with invisible = true, unlike every other hide in
            // this handler, while the recycler stays shown.
            animateVisibility(binding.backQuizOnboarding, false, invisible = true)
            animateVisibility(binding.closeQuizOnboarding, false, invisible = true)
            animateVisibility(binding.titleQuizOnboarding, false, invisible = true)
            animateVisibility(binding.recyclerQuizOnboarding, true)
            animateVisibility(binding.gradientQuizOnboarding, false)
            animateVisibility(binding.buttonQuizOnboarding, false)
            animateVisibility(binding.groupError, false)
            QuizOnboardingFragment.animateFinishQuiz(quizFragment, true)
            QuizOnboardingFragment.toggleShimmer(quizFragment, false)
        }
    }
}
