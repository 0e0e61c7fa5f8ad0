/*
 * Maps each ContentState the season screen receives onto its views. Loading shows only the
 * shimmer, content shows only the main content, and error shows only the error container; each
 * branch hides the other two.
 */
package ru.valnovia.apps.viju

class SeasonStateHandler(private val seasonFragment: SeasonFragment) :
    Lambda(1), OneArgFunction<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Any value that is not a ContentState fails this cast.
        val listsState = value as ContentState

        with(seasonFragment) {
            with (binding) {
                // States other than these three leave every view as it is.
                when (listsState) {
                    is ContentState.Loading -> {
                        mainContent.animateVisibility(false)
                        updateShimmer(true)

                        seasonErrorContainer.animateVisibility(false)
                    }
                    is ContentState.Content -> {
                        mainContent.animateVisibility(true)
                        updateShimmer(false)

                        seasonErrorContainer.animateVisibility(false)
                    }
                    is ContentState.Error -> {
                        mainContent.animateVisibility(false)
                        updateShimmer(false)

                        seasonErrorContainer.animateVisibility(true)
                    }
                    else -> Unit
                }
            }
        }
    }
}
