/*
 * A callback that takes an image string and loads it twice through the fragment's lazily resolved
 * loader. It loads into the background view and into the backgroundMultiple view, each with its
 * own completion block built on the same binding.
 */
package ru.valnovia.apps.viju

class OfferBackgroundUpdater(
    private val fragment: OfferInfoFragment
) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.binding.run {
            fragment.dependencyLazy.value.loadImage(
                background,
                it,
                block = OfferBackgroundLoader(this),
            )

            fragment.dependencyLazy.value.loadImage(
                backgroundMultiple,
                it,
                block = LoadBackgroundAction(this),
            )
        }
    }
}
