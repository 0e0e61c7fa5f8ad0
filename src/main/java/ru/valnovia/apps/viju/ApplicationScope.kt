package ru.valnovia.apps.viju

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The application's coroutine scope (the application is a [ContextProvider]); work launched in
 * it lives as long as the process.
 */
val Context.appComponent: CoroutineScope
    get() = CoroutineScope((applicationContext as ContextProvider).coroutineContext.context)
