package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.viewModelScope

class ChannelStateHolder(
    @JvmField val scope: ValueListener,
    val repository: Repository
) : ViewModelOwner() {
    /**
     * With no replay or buffer, a value emitted while nothing is collecting is dropped.
     */
    val queryChannel = MutableSharedFlow<String>()

    @JvmField
    var currentQuery: String? = null

    @JvmField
    var lastQuery: String? = null

    val queryFlow = queryChannel.asSharedFlow()

    /**
     * The names of the files whose download started, as the screen sends them: each goes to
     * [queryFlow]'s collectors.
     */
    @JvmField
    val stateFlow = NameSender()

    inner class NameSender {
        fun emit(name: String) {
            queryChannel.emitIn(viewModelScope, name)
        }

        /** Same as [emit]: the name the permission callback sends a started download by. */
        fun post(name: String) = emit(name)
    }
}
