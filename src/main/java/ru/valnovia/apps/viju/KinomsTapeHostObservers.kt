package ru.valnovia.apps.viju

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The kinoms tape screen's (ResultHost) observers and listeners: each hands what the tape's view
 * model (KinomsTapeViewModel) posts on to the screen, or what the screen hears on to the view model.
 */

/** A change of the tape's rows. */
sealed class TapeListChange {
    /** All rows go (the tape reloads from page 1). */
    object Clear : TapeListChange()

    /** Rows are appended; a first page starts a fresh list. */
    data class Add(val addition: ItemsAddition) : TapeListChange()

    /** A row is replaced: the one at [ItemUpdate.index], else the row of the same moment. */
    data class Update(val update: ItemUpdate) : TapeListChange()

    /** The loading row goes. */
    object RemoveLoading : TapeListChange()
}

/** Whether the user is authorized, read when collected. */
fun UserDelegate.observeAuthorization(): Flow<Boolean> = flow { emit(isAuthorized()) }

/** The signed-in user's profile. */
fun UserDelegate.observeProfile(): Flow<UiUser> = getUserFlow()

/** Pairs the authorization state with the profile (the continuation argument is unused). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ProfileCombiner(continuation: Any?): suspend (Any?, Any?) -> Any? = { isAuthorized, profile ->
    isAuthorized to profile
}

class AuthorizationStateCollector(private val viewModel: KinomsTapeViewModel) : (Boolean) -> Unit {
    override fun invoke(isAuthorized: Boolean) = viewModel.onAuthorizationChanged(isAuthorized)
}

class ProfileStateCollector(private val viewModel: KinomsTapeViewModel) : (Any?) -> Unit {
    override fun invoke(state: Any?) = viewModel.onProfileChanged(state)
}

/**
 * The view model's collection listener: VideoMomentAddHandler keeps the changed content and shows
 * a changed moment's row anew; a moment removed from the collection leaves its tape.
 */
class TapeEventsListener(private val viewModel: KinomsTapeViewModel) : (Analytics.AnalyticsEvent) -> Unit {
    override fun invoke(event: Analytics.AnalyticsEvent) {
        VideoMomentAddHandler(viewModel).invoke(event)
        viewModel.onCollectionChanged(event)
    }
}

/**
 * Runs once the view is laid out: a screen made for the first time (no saved state) shows the
 * recommendation onboarding while the tape's onboarding is still to be shown.
 */
class DeferredSetupRunnable(
    private val host: ResultHost,
    private val savedInstanceState: Bundle?,
) : Runnable {
    override fun run() {
        val viewModel = host.viewModel
        if (savedInstanceState == null && viewModel.playerController.isOnboardingRequired()) {
            viewModel.showAndStartTimerHideRecomendationOnboarding()
        }
    }
}

/** The watch button of the row at the state's position shows whether its content loads. */
class LoadingStateObserver(private val host: ResultHost) : (LoadingState) -> Unit {
    override fun invoke(state: LoadingState) {
        val position = state.position ?: return
        val adapter = host.kinomsAdapter
        val row = adapter.items.getOrNull(position) as? MomentItem ?: return
        adapter.items[position] = row.copy(isProgressWatchButton = state.isLoading)
        adapter.notifyItemChanged(position)
    }
}

/** Plays or pauses the tape. */
class PlayVideoMomentObserver(private val host: ResultHost) : (PlaybackCommand) -> Unit {
    override fun invoke(command: PlaybackCommand) {
        host.viewModel.setPlaying(command == PlaybackCommand.RESUME)
    }
}

/** Takes the moment's row off the tape. */
class DeleteVideoMomentObserver(private val host: ResultHost) : (String) -> Unit {
    override fun invoke(momentId: String) {
        val adapter = host.kinomsAdapter
        val index = adapter.items.indexOfFirst { (it as? MomentItem)?.videoMoment?.id == momentId }
        if (index >= 0) {
            adapter.items.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }
}

/** Applies the changes of the tape's rows to the list. */
class KinomItemsObserver(private val host: ResultHost) : (TapeListChange) -> Unit {
    override fun invoke(change: TapeListChange) {
        val adapter = host.kinomsAdapter
        when (change) {
            is TapeListChange.Clear -> {
                adapter.replaceItems(emptyList())
                ResetStateAction2(host).invoke(Unit)
            }
            is TapeListChange.Add -> adapter.addItems(change.addition.items, change.addition.isFirstPage)
            is TapeListChange.Update -> {
                val item = change.update.item
                val index = change.update.index ?: adapter.items.indexOfFirst {
                    it is MomentItem && item is MomentItem && it.videoMoment.id == item.videoMoment.id
                }
                if (index in adapter.items.indices) {
                    adapter.items[index] = item
                    adapter.notifyItemChanged(index)
                }
            }
            is TapeListChange.RemoveLoading -> adapter.items.filterIsInstance<LoadingItem>().forEach {
                adapter.remove(it)
            }
        }
    }
}

/** A single tape fills the screen and shows its back button; the tab's tape does neither. */
class FullscreenStateObserver(private val host: ResultHost) : (Boolean) -> Unit {
    override fun invoke(isFullscreen: Boolean) {
        ShowBackButtonAction(host)(isFullscreen)
        host.setFullscreenMode(isFullscreen, false)
    }
}

/** Shows or hides the recommendation onboarding. */
class BrandLogoObserver(private val host: ResultHost) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        host.binding.recomendationOnboardingContainer.animateVisibility(show)
    }
}

/** Shows or hides the swipe onboarding (OnboardingSwipeToggle). */
internal typealias AssetsBrandLogoObserver = OnboardingSwipeToggle

/** The tape's title shows only in portrait. */
class VerticalVideoObserver(private val host: ResultHost) : (Boolean) -> Unit {
    override fun invoke(isPortrait: Boolean) {
        host.binding.kinomsTapeTitle.isVisible = isPortrait
    }
}

/** A new resize mode: the rows on screen take it (VisibleItemsResizer); the others take it as they bind. */
internal typealias OpenScaleObserver = VisibleItemsResizer

/** Turns the screen to the other orientation. */
typealias OpenRotateObserver = ScreenOrientationSetter

/** Opens the share chooser. */
class ShareObserver(private val host: ResultHost) : (ShareScreenBundle) -> Unit {
    override fun invoke(screen: ShareScreenBundle) {
        host.startActivity(screen.intentProvider())
    }
}

/** Opens the card of the moment's content. */
class OpenCardObserver(private val host: ResultHost) : (TapeMoment) -> Unit {
    override fun invoke(moment: TapeMoment) = host.viewModel.onShow(moment)
}

/** Watches the moment's content: the screen keeps landscape for the player. */
class WatchMovieObserver(private val host: ResultHost) : (TapeMoment) -> Unit {
    override fun invoke(moment: TapeMoment) {
        host.isLandscapeLocked = true
        host.viewModel.onWatchContentClick(moment)
    }
}

/** Shows the tape's messages in a snackbar. */
typealias MessageObserver = ToastShowAction

/** The rows bind again for the user's authorization state. */
class AuthorizationEventObserver(private val host: ResultHost) : (Boolean) -> Unit {
    override fun invoke(isAuthorized: Boolean) {
        host.kinomsAdapter.notifyDataSetChanged()
    }
}

/** An empty tape hides its list. */
class EmptyStateObserver(private val host: ResultHost) : (Boolean) -> Unit {
    override fun invoke(isEmpty: Boolean) {
        host.binding.recyclerKinoms.isVisible = !isEmpty
    }
}

/** Moves the tape on to the next moment. */
class PlayerEventsObserver(private val host: ResultHost) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val recyclerView = host.binding.recyclerKinoms
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val next = manager.findFirstVisibleItemPosition() + 1
        if (next in 0 until host.kinomsAdapter.itemCount) {
            recyclerView.smoothScrollToPosition(next)
        }
    }
}

/*
 * The results of the moment's menu (the moment is the one the menu was opened for, openData).
 */

class ScaleRequestListener(private val host: ResultHost) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = host.viewModel
        viewModel.onToggleContentScale(viewModel.openData)
    }
}

class RotateRequestListener(private val host: ResultHost) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) = host.viewModel.onRotateClick()
}

class ShareRequestListener(private val host: ResultHost) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = host.viewModel
        viewModel.onShareClick(viewModel.openData)
    }
}

class CardMovieRequestListener(private val host: ResultHost) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = host.viewModel
        viewModel.onCardClick(viewModel.openData)
    }
}

/** Hands the list's scroll states to [onStateChanged]. */
class ScrollStateListener(private val onStateChanged: (Int) -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        onStateChanged(newState)
    }
}

/**
 * The tape came to rest on a moment: a swipe ends the onboarding (hideOnboarding also resumes
 * playback), otherwise the moment plays.
 */
class PlaybackScrollCallback(private val host: ResultHost) : (Int) -> Unit {
    override fun invoke(state: Int) {
        if (state != RecyclerView.SCROLL_STATE_IDLE) return
        val viewModel = host.viewModel
        if (viewModel.playerController.isOnboardingRequired()) {
            viewModel.hideOnboarding()
        } else {
            viewModel.setPlaying(true)
        }
    }
}

/**
 * The collection changed: the rows of the content concerned show the new state (through
 * CollectionToggleAction); a moment's own row is shown anew by the view model's listener.
 */
class TapeEventObserver(private val host: ResultHost) : (Analytics.AnalyticsEvent) -> Unit {
    override fun invoke(event: Analytics.AnalyticsEvent) {
        val isAdded = event.action == Analytics.AnalyticsAction.ADD
        val id = when (val content = event.content) {
            is UiVideoMoment -> if (event.target == Analytics.AnalyticsTarget.CONTENT) content.contentId else content.id
            is Content -> content.id
            is String -> content
            else -> return
        }
        if (event.target == Analytics.AnalyticsTarget.CONTENT) {
            CollectionToggleAction(host).invoke(UiAddOrRemoveContentToMyCollection(isAdded, id))
        }
    }
}

/*
 * The tape's values under the names the screen's other callbacks read.
 */

fun ResultHost.getViewModel(): KinomsTapeViewModel = viewModel

/** The moment the menu was opened for, or an action waits on (a login or a purchase). */
var KinomsTapeViewModel.pendingMovie: TapeMoment?
    get() = openData
    set(value) {
        openData = value
    }

/** Watches the content of [moment] (through the screen, which keeps landscape for the player). */
fun KinomsTapeViewModel.playItem(moment: TapeMoment?) = onWatchClick(moment)

/** Loading more by scrolling: while pages remain. */
val KinomsTapeViewModel.scrollLoadEnabled: Boolean
    get() = hasNextPage

/** A page is loading. */
val KinomsTapeViewModel.scrollLoadLoading: Boolean
    get() = isLoading

/** Only the all-moments feed is paged. */
val KinomsTapeViewModel.enabled: Boolean
    get() = params.isAllMoments

/**
 * Paging by scrolling: read, the pages loaded so far; set, the page to load next (the tape keeps
 * the next page in currentPage).
 */
var KinomsTapeViewModel.scrollPageOffset: Int
    get() = currentPage - 1
    set(value) {
        currentPage = value
    }

/** Loads the next page. */
fun KinomsTapeViewModel.load() = loadPage()
