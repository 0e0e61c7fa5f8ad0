/*
 * Describes the quiz onboarding screen. Each call of its fragment provider builds a new
 * QuizOnboardingContentFragment. Its arguments carry the genre ids under "genre_ids_key", copied
 * into an ArrayList as Bundle's putStringArrayList takes.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class QuizOnboardingScreen(genreIds: List<String>) : Screen {

    override val fragmentProvider: () -> QuizOnboardingContentFragment = QuizOnboardingFragmentFactory(genreIds)
    override val tag: String = "QuizOnboardingContentFragment"

    private class QuizOnboardingFragmentFactory(private val genreIds: List<String>) : () -> QuizOnboardingContentFragment {
        override fun invoke(): QuizOnboardingContentFragment {
            val fragment = QuizOnboardingContentFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList("genre_ids_key", ArrayList(genreIds))
            }
            return fragment
        }
    }
}
