package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.image.ImageRequestBuilder
import ru.vellanix.apps.tv1000play.feature.mobile.onboarding.databinding.OnboardingFragmentLayoutBinding
import ru.vellanix.apps.tv1000play.ui.designsystem.widget.VijuShrinkingStoriesTimelineView

/** Sets the drawables shown while [request]'s image loads ([loading]) and when it fails ([error]). */
fun applyPlaceholders(request: ImageRequestBuilder, loading: Int, error: Int): ImageRequestBuilder =
    request.applyPlaceholders(loading, error)

/** The slides' position indicator (the stories timeline). */
val OnboardingFragmentLayoutBinding.pagerIndicator: VijuShrinkingStoriesTimelineView get() = onboardingTimeline

/** Sets how many slides the timeline shows. */
fun VijuShrinkingStoriesTimelineView.setItemsCount(count: Int) {
    itemsCount = count
}
