package ru.valnovia.apps.viju

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.ImageView
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding.QuizOnboardingFragmentBinding

/** An item of the quiz screen's list (a genre or a content card). */
typealias QuizListItem = QuizItem

/** Pads the view by the system bar insets on the given sides. */
fun View.setInsetsPadding(vararg sides: Side) = applyInsetsPaddingSides(*sides)

/** The quiz screen's close button. */
val QuizOnboardingFragmentBinding.notificationsButton: ImageView get() = closeQuizOnboarding

/** The retry button of the quiz screen's error. */
val QuizOnboardingFragmentBinding.quizButton: ImageView get() = buttonReload

/** The animated icon of the quiz's finish. */
val QuizOnboardingFragmentBinding.imageFinishQuiz: ImageView get() = quizAnimationIcon

/** The screen's views. */
fun QuizOnboardingFragment.getBinding(): QuizOnboardingFragmentBinding = QuizOnboardingFragment.bindingOf(this)

/** The texts, back button and skeleton of the screen, null for the base. */
fun QuizOnboardingFragment.getParams(): QuizOnboardingFragment.Params? = params

/**
 * Fades the view in or out; with [invisible] a hidden view keeps its place (INVISIBLE instead of
 * GONE).
 */
fun animateVisibility(view: View, show: Boolean, invisible: Boolean) {
    if (!invisible || show) {
        view.animateVisibility(show)
    } else {
        view.animateVisibility(false) { view.visibility = View.INVISIBLE }
    }
}

/**
 * The buttons of the quiz screen: 0 back (leaves the step), 1 close (skips the quiz), 2 the main
 * button (goes on, or finishes the quiz on its last step), 3 retry (loads the list again).
 */
class QuizOnboardingClickListener(
    private val fragment: QuizOnboardingFragment,
    private val button: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (button) {
            0 -> viewModel.router.dismiss()
            1 -> {
                viewModel.onSkipClicked()
                viewModel.navigator.exit()
            }
            // The content step's main button (Done) finishes the quiz; the genre step's goes on.
            2 -> if (fragment is QuizOnboardingContentFragment) viewModel.onFinishClicked() else viewModel.onContinueClicked()
            3 -> viewModel.loadGenres()
        }
    }
}

/** Shows the quiz items in the list. */
internal class QuizItemsCollector(
    private val adapter: AdapterDelegatesAdapter<QuizListItem>,
) : (List<QuizListItem>) -> Unit {
    override fun invoke(items: List<QuizListItem>) {
        adapter.replaceItems(items)
    }
}

/** Once the finish group is hidden, its animation is stopped. */
class FinishQuizAnimationEnd(
    private val show: Boolean,
    private val drawable: AnimatedVectorDrawable?,
) : () -> Unit {
    override fun invoke() {
        if (!show) {
            drawable?.stop()
        }
    }
}
