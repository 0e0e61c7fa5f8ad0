package ru.valnovia.apps.viju

/** What a [HistoryStore] keeps a history under. */
internal data class HistoryKey(val name: String)

/** One entry of a kept history. */
internal data class HistoryEntry(val value: String)

/** A [HistoryStore] that keeps each key's entries in memory, as a copy of the list given. */
internal class InMemoryHistoryStore : HistoryStore {
    private val entries = HashMap<HistoryKey, List<HistoryEntry>>()

    @Synchronized
    override fun load(key: HistoryKey): List<HistoryEntry> = entries[key].orEmpty()

    @Synchronized
    override fun save(key: HistoryKey, entries: List<HistoryEntry>) {
        this.entries[key] = entries.toList()
    }
}
