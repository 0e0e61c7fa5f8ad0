/*
 * Runs a quiz onboarding screen: a three-column grid of quiz items fed by the view model, four
 * buttons, a shimmer skeleton and an animated finish group. The view model comes lazily from
 * quizComponent, which must be set before the view model or the strings are first read. Subclasses
 * supply Params to set the title, the button text, the back button and the skeleton layout; with
 * the default null, none of these are applied. Three view-model flows drive the screen, and the
 * quiz state goes through QuizOnboardingStateHandler, which reaches the private animation and
 * shimmer helpers via the companion.
 */
package ru.valnovia.apps.viju

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.quiz.databinding.QuizOnboardingFragmentBinding
import by.kirich1409.viewbindingdelegate.viewBinding

open class QuizOnboardingFragment : Fragment(), BackPressHandler {

    private val binding by viewBinding<QuizOnboardingFragmentBinding>()
    /**
     * Created on first read rather than at construction, so quizComponent only has to be set by
     * then. Reading it earlier throws, because quizComponent is lateinit.
     */
    internal val viewModel by lazy {
        component.viewModel
    }

    internal val adapter = AdapterDelegatesAdapter<QuizListItem>()

    /**
     * Ready only while the finish group is visible.
     */
    override fun isReady(): Boolean =
        binding.groupFinishQuiz.isVisible

    lateinit var quizComponent: QuizComponent

    /** The component of the step, which the subclass sets in onAttach. */
    private val component: QuizComponent get() = quizComponent

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.quiz_onboarding_fragment, container, false).apply {
        // The skeleton is inflated into the shimmer container and attached there. The quiz layout
        // itself is not attached, because the fragment manager adds the view that onCreateView
        // returns.
        val skeletonLayoutId = params?.skeletonLayoutId
        if (skeletonLayoutId != null) {
            inflater.inflate(skeletonLayoutId, findViewById(R.id.shimmer_quiz_onboarding), true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setInsetsPadding(Side.TOP, Side.BOTTOM)
        requireActivity().setLightSystemBars(false)
        // The texts and the back button come only from params. The click listeners and the list
        // setup below run either way.
        params?.let { params ->
            with(binding) {
                val strings = component.strings
                titleQuizOnboarding.text = strings.getString(params.titleRes)
                buttonQuizOnboarding.text = strings.getString(params.buttonTitleRes)
                backQuizOnboarding.visibility = if (params.isVisibleBackButton) View.VISIBLE else View.GONE
            }
        }
        binding.apply {
            // Each of the four buttons gets its own listener instance, told apart by an index from
            // 0 to 3.
            backQuizOnboarding.setOnClickListener(QuizOnboardingClickListener(this@QuizOnboardingFragment, 0))
            notificationsButton.setOnClickListener(QuizOnboardingClickListener(this@QuizOnboardingFragment, 1))
            buttonQuizOnboarding.setOnClickListener(QuizOnboardingClickListener(this@QuizOnboardingFragment, 2))
            quizButton.setOnClickListener(QuizOnboardingClickListener(this@QuizOnboardingFragment, 3))
        }
        binding.quizList.adapter = adapter
        binding.quizList.layoutManager = GridLayoutManager(requireContext(), 3)
        // Every collection here is bound to viewLifecycleOwner rather than to the fragment itself.
        viewModel.finishQuizVisible.collectIn(viewLifecycleOwner) { isFinishQuiz ->
            animateFinishQuiz(isFinishQuiz)
        }
        viewModel.quizItems.collectIn(viewLifecycleOwner, QuizItemsCollector(adapter))
        viewModel.quizState.collectIn(viewLifecycleOwner, QuizOnboardingStateHandler(this))
    }

    private fun animateFinishQuiz(show: Boolean) = with(binding) {
        // Only an AnimatedVectorDrawable is started. Any other drawable, or none, stays still, and
        // the possibly null drawable is still passed to the end action.
        val drawable = imageFinishQuiz.drawable as? AnimatedVectorDrawable
        if (show && drawable != null) {
            drawable.start()
        }
        groupFinishQuiz.animateVisibility(show = show, endAction = FinishQuizAnimationEnd(show, drawable))
    }

    private fun toggleShimmer(show: Boolean) = with(binding) {
        shimmerQuizOnboarding.animateVisibility(show = show)
        when (show) {
            true  -> shimmerQuizOnboarding.b()
            false -> shimmerQuizOnboarding.c()
        }
    }

    /**
     * Null by default, so the layout's own texts and back button stay as they are and no skeleton
     * is inflated.
     */
    open val params: Params?
        get() = null

    data class Params(
        val isVisibleBackButton: Boolean,
        @StringRes val titleRes: Int,
        @StringRes val buttonTitleRes: Int,
        @LayoutRes val skeletonLayoutId: Int
    ) {
        /** Whether the back button is shown, as the state handler reads it. */
        val backButtonVisible: Boolean get() = isVisibleBackButton
    }

    /**
     * The finish animation and the shimmer, for the state handler (QuizOnboardingStateHandler),
     * which sets the views of the screen by the quiz state.
     */
    companion object {
        /**
         * These forward to the private helpers, so the state handler can call them with the
         * fragment.
         */
        fun animateFinishQuiz(fragment: QuizOnboardingFragment, show: Boolean) = fragment.animateFinishQuiz(show)

        fun toggleShimmer(fragment: QuizOnboardingFragment, show: Boolean) = fragment.toggleShimmer(show)

        /** The screen's views. */
        fun bindingOf(fragment: QuizOnboardingFragment): QuizOnboardingFragmentBinding = fragment.binding
    }

}
