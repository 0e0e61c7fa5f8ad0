/*
 * Routes onShow to the first lambda and onHide to the second lambda.
 */
package ru.valnovia.apps.viju

class CallbackPairListener(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
) : ScrollVisibilityListener() {
    override fun onHide() = secondAction()
    override fun onShow() = firstAction()
}
