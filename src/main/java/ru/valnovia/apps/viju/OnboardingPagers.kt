package ru.valnovia.apps.viju

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.viewpager2.widget.ViewPager2
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.databinding.OnboardingFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuShrinkingStoriesTimelineView

/** The pager of the slide headers. */
val OnboardingFragmentLayoutBinding.mainPager: ViewPager2 get() = titlePager

/** The stories timeline, which moves with the headers. */
val OnboardingFragmentLayoutBinding.secondaryPager: VijuShrinkingStoriesTimelineView get() = onboardingTimeline

/** Shows the slide the pagers were moved to. */
class PageSwitchAction(private val host: PagerController) : () -> Unit {
    override fun invoke() {
        host.getViewModel().showSlide(host.binding.mainPager.currentItem)
    }
}

/** Runs [onFadedIn] once when the fade-in ends, then leaves the animator. */
class FadeInListener(
    private val host: PagerController,
    private val onFadedIn: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        host.fadeInAnimator.removeListener(this)
        onFadedIn()
    }
}
