package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/** Checks a token, emitting whether it is valid. */
interface TokenValidator {
    fun validate(token: String): Flow<Boolean>
}
