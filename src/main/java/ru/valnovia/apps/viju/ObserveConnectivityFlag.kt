package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

/** Whether the user may add to the collection, as the card reads it (the factory hands enableAddVideoToCollectionUseCase in here). */
typealias ObserveConnectivityFlag = ToggleSource

operator fun ToggleSource.invoke(): Flow<Boolean> = enabledState
