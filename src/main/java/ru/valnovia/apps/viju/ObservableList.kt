/*
 * A mutable list that delegates every AbstractList operation to its own ArrayList copy. Each
 * instance gets a per-process id from a shared atomic counter. Listeners and an optional Handler
 * are stored as public fields, and the shown mutators change only the backing list.
 */
package ru.valnovia.apps.viju

import android.os.Handler
import com.facebook.GraphRequest as Item
import java.util.AbstractList
import java.util.concurrent.atomic.AtomicInteger

class ObservableList : AbstractList<Item> {
    var list: MutableList<Item>
    var listeners: MutableList<Listener> = ArrayList()
    /**
     * `incrementAndGet` on a counter that starts at 0 makes the first instance "1", the second
     * "2", and so on.
     */
    val id: String = idCounter.incrementAndGet().toString()
    var handler: Handler? = null

    /**
     * The collection is copied, so later changes to the source do not reach this list.
     */
    constructor(collection: Collection<Item>) {
        list = ArrayList(collection)
    }

    constructor(vararg items: Item) {
        list = ArrayList(items.asList())
    }

    /**
     * These overrides replace AbstractList's default add, set and remove, which would otherwise
     * throw UnsupportedOperationException.
     */
    override fun add(index: Int, element: Item) {
        list.add(index, element)
    }

    override fun clear() {
        list.clear()
    }

    override fun get(index: Int): Item {
        return list[index]
    }

    override fun set(index: Int, element: Item): Item {
        return list.set(index, element)
    }

    override val size: Int
        get() = list.size

    override fun removeAt(index: Int): Item {
        return list.removeAt(index)
    }

    override fun add(element: Item): Boolean {
        return list.add(element)
    }

    companion object {
        val idCounter = AtomicInteger()
    }

    /**
     * Extends Listener, so a progress listener can sit in the same `listeners` list.
     */
    interface ProgressListener : Listener {
        fun onProgress(list: ObservableList, current: Long, total: Long)
    }

    interface Listener {
        fun onChanged(list: ObservableList)
    }
}
