package ru.valnovia.apps.viju

/** The coroutine dispatchers work is run on. */
interface DispatchersProvider

/**
 * The video moments' work: the moments ([videoMomentRepository]) for the signed-in user
 * ([authPreferences]), on [dispatchersProvider].
 */
class VideoMomentInteractor(
    private val videoMomentRepository: VideoMomentRepository,
    private val authPreferences: AuthPreferences,
    private val dispatchersProvider: DispatchersProvider,
)
