/*
 * Handles a fragment result by setting isRefreshing on the tape view model. When pendingMovie is
 * not null, it also starts observeSubscription for that movie.
 */
package ru.valnovia.apps.viju

import android.os.Bundle

class FragmentResultListener(private val fragment: KinomsTapeFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = fragment.viewModel
        val movieId = viewModel.pendingMovie
        val pageNumber = viewModel.pageNumber

        viewModel.pendingMovie = movieId
        viewModel.pageNumber = pageNumber
        viewModel.isRefreshing = true
        movieId?.let(viewModel::observeSubscription)
    }
}
