package ru.valnovia.apps.viju

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The Kinoms tape's list as its rows' refresh action (RefreshAction3) names it: a row holds the
 * moment it shows and hands it to the tape's callback when the moment is chosen.
 */
class KinomsTapeAdapter {

    /** Told of the moment a row's user chose. */
    interface Callback {
        fun onMovieSelected(movie: UiVideoMoment)
    }

    class KinomsTapeViewHolder(itemView: View, val callback: Callback) : RecyclerView.ViewHolder(itemView) {

        private lateinit var movie: UiVideoMoment

        /** Shows [movie] in this row; the row's actions read it from now on. */
        fun bind(movie: UiVideoMoment) {
            this.movie = movie
        }

        fun getMovie(): UiVideoMoment = movie
    }
}
