package ru.valnovia.apps.viju

/**
 * Sets or takes back the user's dislike of a moment (written from SetDislikeUseCaseImpl's override).
 */
interface SetDislikeUseCase {
    suspend fun execute(contentId: String, isDislike: Boolean)
}

/** SetDislikeUseCaseImpl's name for the same use case. */
typealias DislikeUseCase = SetDislikeUseCase
