/*
 * Hosts chain screens in chain_fragment_container, using a router that the application supplies
 * for this fragment's key argument. The router, the deep-link handler and the ChainNavigator are
 * all built lazily from the activity's application, so they are only resolved after the fragment
 * is attached. On pause it calls the router's showLoading, and on resume it passes the navigator
 * to showError. A pending chain is navigated to once, and only when the fragment is first created.
 */
package ru.valnovia.apps.viju

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ru.vellanix.apps.tv1000play.utils.fragment.arguments.ktx.FragmentArgumentProperty

/**
 *  Фрагмент-обертка для Chain скринов
 */
class ChainFragment : Fragment(R.layout.chain_fragment), RouterHolder {

    companion object {
        internal const val KEY_ARGUMENT = "key_argument_key"
    }

    /**
     * The key comes from the arguments under KEY_ARGUMENT and must be set before the router is
     * first needed.
     */
    private val key: String by FragmentArgumentProperty(ArgumentStringReader(KEY_ARGUMENT))

    private val chainRouterLazy by lazy {
        (requireActivity().application as RoutersProvider).provideRouter(key)
    }

    private val deepLinkHandlerLazy by lazy {
        (requireActivity().application as DeepLinkHandlerProvider).provideDeepLinkHandler()
    }

    private val chainAdapterLazy by lazy {
        ChainNavigator(
            requireActivity(),
            R.id.chain_fragment_container,
            deepLinkHandlerLazy,
            childFragmentManager
        )
    }

    /**
     * This flag stops the same instance from navigating to the pending chain a second time.
     */
    private var chainAttached: Boolean = false

    var pendingChain: FragmentScope? = null

    override fun getRouter(): VideoListView = chainRouterLazy

    override fun onPause() {
        super.onPause()
        chainRouterLazy.showLoading()
    }

    override fun onResume() {
        super.onResume()
        chainRouterLazy.showError(chainAdapterLazy)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chain = pendingChain
        // A restored fragment (savedInstanceState not null) skips navigation. The navigator must
        // also be a NavigatorHandler, or the cast throws.
        if (!chainAttached && savedInstanceState == null && chain != null) {
            (chainAdapterLazy as NavigatorHandler).navigate(chain)
            chainAttached = true
        }
    }
}
