package ru.valnovia.apps.viju

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/**
 * An adapter delegate over a list of mixed items whose rows are view bindings of [bindingClass]
 * (made by its static `inflate(LayoutInflater, ViewGroup, boolean)`). Each new holder is handed to
 * [callback] once, so its owner can wire the row's views.
 */
abstract class HolderCallbackAdapterDelegate<T, VB : ViewBinding>(
    private val bindingClass: Class<VB>,
    private val callback: (ViewHolder<VB>) -> Unit
) : AdapterDelegate<List<Any>>() {

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The false flag leaves attaching the view to RecyclerView.
        val binding = bindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        ).invoke(null, LayoutInflater.from(parent.context), parent, false) as VB
        return ViewHolder(binding).also(callback)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val viewHolder = holder as ViewHolder<VB>
        viewHolder.item = items[position]
        onBindViewHolder(items[position] as T, position, viewHolder)
    }

    /**
     * Binds [item] to the row of [holder].
     */
    abstract fun onBindViewHolder(item: T, position: Int, holder: ViewHolder<VB>)

    /**
     * Holds the row's binding and the item bound last.
     */
    open class ViewHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
        var item: Any? = null
    }
}
