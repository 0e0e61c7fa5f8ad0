package ru.valnovia.apps.viju

import kotlin.coroutines.CoroutineContext

/**
 * Marker state returned when the context holds no [SavedStateHandler] elements.
 */
val noThreadElements = BracketedString("NO_THREAD_ELEMENTS")

/**
 * Hands the states kept in [value] back to the [SavedStateHandler] elements of [context].
 */
public fun updateThreadContext(context: CoroutineContext, value: Any?) {
    // The marker means restoreThreadContext found no handler, so there is nothing to hand back.
    if (value === noThreadElements) return
    when (value) {
        is ThreadState -> {
            // Handlers get their states back in the reverse of the order appendFold collected
            // them.
            for (i in value.elements.size - 1 downTo 0) {
                val elem = value.elements[i]!!
                elem.saveState(context, value.values[i])
            }
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val state = context.fold(null, findFold) as SavedStateHandler<Any?>
            return state.saveState(context, value)
        }
    }
}

// Counts the handlers in a context; a single handler is returned itself instead of a count.
val countFold = fun(state: Any?, element: CoroutineContext.Element): Any? {
    if (element !is SavedStateHandler<*>) return state
    return when (state) {
        // The first handler stands for a count of one. A second finds a handler instead of an Int,
        // so 1 + 1 = 2, and a third gives 3.
        0 -> element
        else -> (state as? Int ?: 1) + 1
    }
}

val findFold = fun(found: SavedStateHandler<*>?, element: CoroutineContext.Element): SavedStateHandler<*>? {
    // Keeps the first handler met in fold order.
    return found ?: (element as? SavedStateHandler<*>)
}

/**
 * Collects the current state of every [SavedStateHandler] element in this context.
 * The result is later passed to [updateThreadContext].
 */
@PublishedApi
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) : Any? {
    // A non-null oldState skips the recount.
    val state = oldState ?: countAll()
    return when {
        state === 0 -> noThreadElements
        state is Int -> fold(ThreadState(this, state), appendFold)
        else -> (state as SavedStateHandler<*>).restoreState(this)
    }
}

val appendFold = fun(state: ThreadState, element: CoroutineContext.Element): ThreadState {
    if (element is SavedStateHandler<*>) {
        // index advances only on handlers, so values[i] always belongs to elements[i].
        state.values[state.index] = element.restoreState(state.context)
        @Suppress("UNCHECKED_CAST")
        state.elements[state.index++] = element as SavedStateHandler<Any?>
    }
    return state
}

fun CoroutineContext.countAll(): Any = fold<Any?>(0, countFold)!!
