package ru.valnovia.apps.viju

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows the files attached to the message draft in [recyclerView] (hidden while there are none),
 * following the chat model's state while [owner] is started.
 */
class AttachmentsBinder(
    private val recyclerView: RecyclerView,
    @JvmField val viewModel: ChatViewModel,
    owner: LifecycleOwner,
) {
    private val adapter = Adapter()

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        viewModel.stateHolder.observe(owner) { old, new ->
            val items = new.attachmentState.items
            if (old?.attachmentState?.items != items) {
                adapter.items = items
                recyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /** The row of an attached file, inflated with the theme style [themeId]. */
    class ViewHolder(rootView: View, themeId: Int) : RecyclerViewHolder(rootView, themeId)

    private class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<AttachmentItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = TextView(parent.context)
            val padding = (8 * parent.resources.displayMetrics.density).toInt()
            view.setPadding(padding, padding, padding, padding)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].name
        }

        override fun getItemCount(): Int = items.size
    }
}

/**
 * A text watcher that hands on the text after each change.
 */
class TextWatcherAdapter(private val onTextChanged: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onTextChanged(s?.toString().orEmpty())
    }
}

/**
 * Launches work of a view model in its scope.
 */
object ContinuationSink {
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(block = block)
}
