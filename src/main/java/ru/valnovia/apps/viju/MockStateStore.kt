package ru.valnovia.apps.viju

/**
 * The mock sign-in backend's state, one for the process: every MockAuthService reads and changes
 * the same holder.
 */
internal object MockStateStore {
    val modeHolder: ModeHolder = ModeHolder()
}

/**
 * Sets the fixture mode the mock backend answers for.
 */
internal fun ModeHolder.setMode(mode: SyncStatus) {
    this.mode = mode
}
