package ru.valnovia.apps.viju

import kotlinx.coroutines.flow.Flow

    /**
     * May suspend while values go to collector. out T lets a source of a subtype be used where a
     * supertype source is expected.
     */
public typealias SuspendingSource<T> = Flow<T>

