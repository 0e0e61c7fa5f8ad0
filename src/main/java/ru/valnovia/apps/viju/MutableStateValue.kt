package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A state flow whose value can be set; [initialState] is the first value, NullValue standing for
 * null.
 */
class MutableStateValue<T> private constructor(flow: MutableStateFlow<T>) : MutableValueHolder<T>,
    MutableStateFlow<T> by flow {

    constructor(initialState: Any) : this(MutableStateFlow(NullValue.unbox<T>(initialState)))
}
