package ru.valnovia.apps.viju

/** Signs the user out. */
interface LogoutUseCase {
    suspend fun logout()
}
