package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/*
 * KinomsTapeViewModel's values under the names the tape fragment (ResultHost) and its callbacks
 * read them by.
 */

/** Error messages to show (errorEvent). */
val KinomsTapeViewModel.errorState: Flow<String>
    get() = errorEvent

/** The tape's title (title). */
val KinomsTapeViewModel.titleState: EventFlow<String>
    get() = title

/** Positions the list scrolls to (scrollToPositionEvent). */
val KinomsTapeViewModel.scrollPositionState: Flow<Int>
    get() = scrollToPositionEvent

/**
 * The swipe hint is the tape's onboarding: its stored flag is the tape preference's onboarding
 * flag (playerController) and its visibility the onboarding's (onboardingVisible).
 */
val KinomsTapeViewModel.swipeHint: ResizableView
    get() = playerController

val KinomsTapeViewModel.swipeHintVisibility: MutableEventFlow<Boolean>
    get() = mutableOnboardingVisible

/** Pauses the tape's playback (setPlaying(false)). */
fun KinomsTapeViewModel.pausePlayback() = setPlaying(false)

/** Resumes the tape's playback (setPlaying(true)). */
fun KinomsTapeViewModel.resumePlayback() = setPlaying(true)

/**
 * The tape's current resize mode (currentResizeMode). A mode set from outside is also sent to the
 * screen, so the video shows in it.
 */
var KinomsTapeViewModel.resizeMode: ResizeMode
    get() = currentResizeMode
    set(value) {
        currentResizeMode = value
        mutableResizeMode.post(value)
    }

/*
 * The tape preference (ResizableView: the saved resize mode, and isEnabled, stored under
 * is_show_onboarding_key, whether the onboarding is still to be shown) under the names its
 * callers use.
 */

fun ResizableView.getSavedResizeMode(): ResizeMode? = resizeMode

fun ResizableView.setResizeMode(mode: ResizeMode?) {
    resizeMode = mode
}

fun ResizableView.isOnboardingRequired(): Boolean = isEnabled

fun ResizableView.setOnboardingRequired(required: Boolean) {
    isEnabled = required
}

fun ResizableView.isVisible(): Boolean = isEnabled

fun ResizableView.setVisible(visible: Boolean) {
    isEnabled = visible
}

/** Shows the tape's error messages (errorState) in a snackbar. */
typealias ErrorStateObserver = ToastShowAction

/** The watch-movie result: locks landscape and plays the pending movie. */
typealias WatchMovieRequestListener = ResultListenerFunction

/** Loads the tape's next page when the list nears its end (the fragment's scroll load action). */
typealias LoadMoreCallback = ScrollRefreshAction
