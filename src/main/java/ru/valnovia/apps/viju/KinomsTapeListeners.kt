package ru.valnovia.apps.viju

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull to refresh on the tape: reloads it from the first page (KinomsTapeViewModel.refresh).
 */
class RefreshListener(private val host: ResultHost) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        host.viewModel.refresh()
    }
}

/**
 * Shows the tape's title in [titleView].
 */
class TitleObserver(private val titleView: TextView) : (String) -> Unit {
    override fun invoke(title: String) {
        titleView.text = title
    }
}

/**
 * Scrolls [recyclerView] to the position the tape asks for.
 */
class ScrollPositionObserver(private val recyclerView: RecyclerView) : (Int) -> Unit {
    override fun invoke(position: Int) {
        recyclerView.scrollToPosition(position)
    }
}

/**
 * The back button goes back as the system back would.
 */
class BackClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
