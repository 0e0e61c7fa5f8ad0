package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChannelStateHolder(
    private val scope: ValueListener,
    private val repository: Repository
) : ViewModelOwner() {
    /**
     * With no replay or buffer, a value emitted while nothing is collecting is dropped.
     */
    val queryChannel = MutableSharedFlow<String>()

    var currentQuery: String? = null

    var lastQuery: String? = null

    val queryFlow = queryChannel.asSharedFlow()
}
