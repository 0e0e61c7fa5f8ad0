/*
 * Adapts a Screen to a fragment: it keeps that screen's key, and each fragmentProvider call builds
 * a new ChainFragment holding the screen as pendingChain plus an argument bundle of the key and
 * the params, which may be null.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import androidx.core.os.bundleOf

open class FragmentScreen(
    screen: Screen,
    params: Bundle?
) : Screen {
    override val key: String = screen.key
    override val fragmentProvider: () -> ChainFragment = {
        ChainFragment().apply {
            pendingChain = screen
            arguments = bundleOf(
                "key_argument_key" to this@FragmentScreen.key,
                "key_params_key" to params
            )
        }
    }
}
