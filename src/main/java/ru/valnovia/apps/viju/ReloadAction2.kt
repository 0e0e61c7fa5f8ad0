/*
 * A no-argument callback that asks EpisodeSelectorViewModel.reload to reload the owning presenter
 * with the fixed arguments false, 1 and null.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.internal.Lambda

class ReloadAction2(
    private val owner: MyCollectionPresenter
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        with(owner) {
            EpisodeSelectorViewModel.reload(
                owner,
                false,
                1,
                null
            )
        }
    }
}
