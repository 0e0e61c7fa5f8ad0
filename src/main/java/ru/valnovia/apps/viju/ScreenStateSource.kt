/*
 * Component interface that hands out a SupportChatViewModel through getState.
 */
package ru.valnovia.apps.viju

interface ScreenStateSource : AppComponentBase {

    fun getState(): SupportChatViewModel

    interface Factory
}
