package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared state of the mock sources: the account situation the mock auth service plays back (the
 * holder of MockStateStore) and the flags of the mock collection.
 */
internal object MyCollectionConstants {
    val modeState = MutableStateFlow(MockStateStore.modeHolder)
    val settingsState = MutableStateFlow(MyCollectionSettings())

    /**
     * The state store of the mock services, which the mock sources read.
     */
    val service get() = MockStateStore
}
