/*
 * Calls performViewAction with the stored view and callbacks each time it is invoked.
 */
package ru.valnovia.apps.viju

import android.view.View

class ViewActionRunnable(
	private val view: View,
	private val onShown: () -> Unit,
	private val onHidden: () -> Unit,
) : () -> Unit {
	override fun invoke() {
		performViewAction(view, onShown, onHidden)
	}
}
