package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The kinoms tape view model's dependencies under the types its factory (MomentsViewModelFactory)
 * hands in.
 */

/** Taken by the tape's view model, which does not call it: it carries no members. */
class IsEnableAddEditorVideoMomentToMyCollectionUseCase

/** Taken by the tape's view model, which does not call it: it carries no members. */
class AddEditorVideoMomentToMyCollectionUseCase

/** Taken by the tape's view model, which does not call it: it carries no members. */
class RemoveEditorVideoMomentFromMyCollectionUseCase : Marker13

/** The factory hands isEnableAddEditorVideoMomentToMyCollectionUseCase in here. */
typealias HistoryRepository = IsEnableAddEditorVideoMomentToMyCollectionUseCase

/** The factory hands addEditorVideoMomentToMyCollectionUseCase in here. */
typealias WatchCallback = AddEditorVideoMomentToMyCollectionUseCase

/** The factory hands removeEditorVideoMomentFromMyCollectionUseCase in here. */
typealias SerialObserver = Marker13

class OnboardingStore

class DeviceInfoProvider

/** Adds the user's like to a moment (the factory hands addLikeVideoMomentUseCase in here). */
typealias ResumeController = DataSource

/** Takes a like back (the factory hands removeLikeVideoMomentUseCase in here). */
typealias LoadingVisibility = StringSuspendAction2

/** Sets or takes back a dislike (the factory hands setDislikeUseCase in here). */
typealias ItemFactory = SetDislikeUseCase

/** The feature toggles (the factory hands featureToggleManager in here). */
typealias AndroidVersionProvider = FeatureToggleManager

/** Whether the user may like or dislike a moment (the factory hands isEnableAddLikeOrDislikeUseCase in here). */
typealias SessionRepository = IsEnableAddLikeOrDislikeUseCase

/** Whether the user may like or dislike a moment: only a signed-in user may (UserDelegate). */
class SignedInReactionsUseCase(private val userDelegate: UserDelegate) : IsEnableAddLikeOrDislikeUseCase {
    override fun isEnabled(): Flow<Boolean> = flow { emit(userDelegate.isAuthorized()) }
}

/** Whether the user is signed in, as far as likes and dislikes go. */
fun IsEnableAddLikeOrDislikeUseCase.isLoggedIn(): Flow<Boolean> = isEnabled()

/** Whether the user may add a video to the collection (the factory hands enableAddVideoToCollectionVideoUseCase in here). */
typealias AuthState = ToggleSource

/** Whether the user may add a video to the collection: only a signed-in user may (UserDelegate). */
class SignedInCollectionToggle(private val userDelegate: UserDelegate) : ToggleSource {
    override val enabledState: SuspendingSource<Boolean> = flow { emit(userDelegate.isAuthorized()) }
}

/** Whether the user is signed in, as far as adding to the collection goes. */
fun ToggleSource.isAuthorized(): Flow<Boolean> = enabledState

/** The tape's module: it carries nothing the factory passes on, only the factory's null check. */
object KinomsTapeModule {
    @JvmStatic
    fun checkParameter(value: Any?, name: String) = NullChecks.checkParameter(value, name)
}

/** The moments of the playlist by its id: the moment playlists' repository. */
class GetPlaylistMomentsUseCase(private val repository: PlaylistRepository) : PlaylistRepository by repository

/** The tape's ways out: the screen's navigator. */
class KinomsTapeNavigator(private val navigator: Navigator) : Navigator by navigator
