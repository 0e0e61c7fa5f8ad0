package ru.valnovia.apps.viju

/*
 * The tape's list and its view model under the names the first commit's tape callbacks
 * (ResetStateAction2, ResultListener) and the moment tab's RemoveVideoMomentFunction read them by.
 */

/** The tape's endless scrolling (null while the tape has no view). */
val ResultHost.scrollListener: EndlessScrollListener?
    get() = onScrollListener

/** The item count of the last page load; 0 lets the next scroll to the end load again. */
var InfiniteScrollListener.position: Int
    get() = lastLoadedPosition
    set(value) {
        lastLoadedPosition = value
    }

/** Reloads the tape from its first page (refresh). */
val KinomsTapeViewModel.refreshAction: () -> Unit
    get() = ::refresh

/** Runs [action] on the tape's view model. */
fun KinomsTapeViewModel.dispatch(action: () -> Unit) = action()

/** Deletes [moment] (or the selected moment, when it is null) from the tab's list. */
fun TabContentItemViewModel.removeVideoMomentAction(moment: UiVideoMoment?) = removeVideoMoment(moment)
