/*
 * Callback contract for lifecycle, error, loading and item notifications; every payload parameter
 * is nullable.
 */
package ru.valnovia.apps.viju

interface PlayerEventListener {
  fun onStarted()
  fun onFinished()
  fun onError(error: Exception?)
  fun onDataLoaded(lastShownFragment: LoadError?)
  fun onItemsLoaded(messages: List<ChatMessage?>?)
  fun onItemSelected(message: ChatMessage?)
  fun onItemUpdated(message: ChatMessage?)
  fun onItemRemoved(message: ChatMessage?)
  fun onPlayerState(data: OfflineFormSettings?)
  fun onMessage(data: String?)
}
