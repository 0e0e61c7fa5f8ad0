/*
 * Moves both pagers to the selected position, then starts the fade-in animator and attaches a
 * `FadeInListener` that carries a `PageSwitchAction`.
 */
package ru.valnovia.apps.viju

class PageSelectedAction(
    val host: PagerController
) : OneArgFunction<Int, Unit> {
    override operator fun invoke(position: Int) {
        host.binding.mainPager.currentItem = position
        host.binding.secondaryPager.currentItem = position
        val listener = PageSwitchAction(host)
        host.fadeInAnimator.start()
        host.fadeInAnimator.addListener(FadeInListener(host, listener))
    }
}
