/*
 * Declares the component accessors for the restore-state dispatcher, an optional player, analytics
 * and the repository.
 */
package ru.valnovia.apps.viju

import com.google.android.exoplayer2.Player

interface AppComponents : BaseComponent {

    fun getDispatcher(): RestoreStateDispatcher
    fun getPlayer(): Player?
    fun getAnalytics(): Analytics
    fun getRepository(): AppRepository

    interface Builder {

    }

    interface Factory
}
