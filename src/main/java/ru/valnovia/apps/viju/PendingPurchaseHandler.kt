/*
 * Takes a request key and a Bundle, ignores both, and processes the owner view model's pending
 * purchase, doing nothing when none is stored.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import kotlin.jvm.internal.Lambda

internal class PendingPurchaseHandler(
    private val owner: SeasonFragment
) : Lambda<Unit>(2),
    Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        owner.viewModel.run {
            pendingPurchase?.let {
                processPurchase(it)
            }
        }
    }
}
