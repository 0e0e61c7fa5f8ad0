package ru.valnovia.apps.viju

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import ru.vellanix.apps.tv1000play.model.models.auth.UserExist

/*
 * The names the login field controller uses for its validation events and its account look-ups.
 */

/**
 * The validation events of the login field: the event flow that [c6.a] builds.
 */
typealias si2<T> = EventFlow<T>

/**
 * Builds the login field's event flow, with the default-argument mask of its callers (as
 * [EventFlows.create]).
 */
object c6 {
    fun <T> a(capacity: Int, onBufferOverflow: BufferOverflow?, defaults: Int): si2<T> =
        EventFlows.create(capacity, onBufferOverflow, defaults)
}

/**
 * The event flow as the screens collect it.
 */
fun <T> ErrorReporter.asEventFlow(flow: si2<T>): EventFlow<T> = flow

/**
 * Publishes [value] without suspending.
 */
fun <T> MutableSharedFlow<T>.d(value: T) {
    tryEmit(value)
}

/**
 * Whether an account exists for an e-mail address (UserExistRepository).
 */
typealias EmailAuthService = UserExistDataSource

fun UserExistDataSource.checkUserExist(email: String): Flow<UserExist> = checkUserExists(email)

/**
 * Whether an account exists for a phone number (digits only), fetched on the background dispatcher.
 */
class PhoneAuthService(
    private val api: ApiService,
    private val dispatcherProvider: ConfigProvider
) {
    fun checkUserExist(phone: String): Flow<UserExist> =
        api.checkUserExist(phone, null).flowOn(dispatcherProvider.secondary)
}
