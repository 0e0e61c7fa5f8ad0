/*
 * Holds mutable dirty and loading flags and a sync mode, initially false, false and NONE.
 */
package ru.valnovia.apps.viju

internal class ModeHolder {
    var dirty = false
    var loading = false
    var mode: SyncStatus = SyncStatus.NONE
}
