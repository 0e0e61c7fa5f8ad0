/*
 * Applies a new moments list to the movie screen. It replaces the video adapter's items when that
 * adapter exists, and hides the moments container when the list is empty.
 */
package ru.valnovia.apps.viju

import android.view.View

class MomentsUpdateAction(
    val fragment: CardMovieFragment,
) : LambdaBase(1), OneArgFunction<Any?, Any?> {
    override fun invoke(param0: Any?): Any? {
        val moments = param0 as List<ParcelableModel>
        fragment.videoAdapter?.also { adapter ->
            adapter.replaceItems(moments)
        }
        val container: View = fragment.binding.videoMomentsContainer
        container.visibility = if (moments.isEmpty()) View.GONE else View.VISIBLE
        return Unit
    }
}
