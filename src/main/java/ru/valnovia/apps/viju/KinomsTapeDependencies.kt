package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * Dependencies the kinoms tape's view model takes but does not call: they carry no members.
 */

class HistoryRepository

class WatchCallback

class SerialObserver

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

/** Whether the user is signed in, read from the user's session (UserDelegate). */
class SessionRepository(private val userDelegate: UserDelegate) {
    fun isLoggedIn(): Flow<Boolean> = flow { emit(userDelegate.isAuthorized()) }
}

/** Whether the user is authorized, read from the user's session (UserDelegate). */
class AuthState(private val userDelegate: UserDelegate) {
    fun isAuthorized(): Flow<Boolean> = flow { emit(userDelegate.isAuthorized()) }
}
