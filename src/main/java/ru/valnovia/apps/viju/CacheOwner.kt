package ru.valnovia.apps.viju

/** The queue of okhttp's task runner that a scheduled entry belongs to. */
typealias CacheOwner = okhttp3.internal.concurrent.TaskQueue
