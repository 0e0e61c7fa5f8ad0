/*
 * Loads and saves HistoryEntry lists by HistoryKey. Default is one shared InMemoryHistoryStore.
 */
package ru.valnovia.apps.viju

internal interface HistoryStore {
  fun load(key: HistoryKey): List<HistoryEntry>
  fun save(key: HistoryKey, entries: List<HistoryEntry>)

  companion object {
    val Default: HistoryStore = InMemoryHistoryStore()
  }
}
