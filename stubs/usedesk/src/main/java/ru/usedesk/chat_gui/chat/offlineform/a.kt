/*
 * Stand-in for the offline form's model of the Usedesk chat SDK's screens (ru.usedesk:chat_gui),
 * which no Maven registry serves, under the names of the SDK's release build that the app's code
 * uses (a, a.a, a.a_2, a.b). It keeps the state of the offline form (where the form's sending is, the
 * client's name, e-mail and message, whether the form can be sent, the chat's offline form settings
 * and the chosen topic), which changes only by the
 * updates handed to [j] and is reported to its observers. The work the form hands on (its sending,
 * posted to [actionEvents]) runs on [d], the main thread's queue.
 */
package ru.usedesk.chat_gui.chat.offlineform

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.usedesk.chat_sdk.domain.IUsedeskChat
import ru.valnovia.apps.viju.OfflineFormSettings

/**
 * The offline form's model, as the form's sending names it.
 */
typealias OfflineFormPresenter = a

open class a : OfflineFormViewModel() {
    /**
     * Where the form's sending is: not sent yet, on its way, sent, or failed.
     */
    enum class b {
        DEFAULT,
        SENDING,
        SENT_SUCCESSFULLY,
        FAILED_TO_SEND,
    }

    /**
     * The form's state.
     */
    data class a_2(
        val status: b = b.DEFAULT,
        val name: String? = null,
        val email: String? = null,
        val message: String? = null,
        val sendEnabled: Boolean = false,
        val b_3: OfflineFormSettings? = null,
        val c: String = "",
    ) {
        companion object {
            /**
             * A copy of [model] in which each value whose bit in [mask] is set (the status's bit
             * first) is the model's own and each other value is the one given here.
             */
            @JvmStatic
            fun a(
                model: a_2,
                status: b?,
                name: String?,
                email: String?,
                message: String?,
                sendEnabled: Boolean,
                mask: Int,
            ): a_2 = model.copy(
                status = if (mask and 1 != 0 || status == null) model.status else status,
                name = if (mask and 2 != 0) model.name else name,
                email = if (mask and 4 != 0) model.email else email,
                message = if (mask and 8 != 0) model.message else message,
                sendEnabled = if (mask and 16 != 0) model.sendEnabled else sendEnabled,
            )
        }
    }

    /**
     * A field of the form as the form checks it before sending.
     */
    interface Field {
        /** Whether the field may be sent as it is. */
        val isFilled: Boolean
    }

    /**
     * The form's fields: the two values it was opened with ([a], [b]), the chosen subject, the
     * fields themselves and whether they may be sent ([k]).
     */
    data class a(
        val a: Any? = null,
        val b: Any? = null,
        val c: String? = null,
        val d: List<Any> = emptyList(),
        val e: Boolean = false,
    ) {
        companion object {
            /**
             * A copy of [model] in which each value whose bit in [mask] is set (the first value's
             * bit first) is the model's own and each other value is the one given here.
             */
            @JvmStatic
            fun a(
                model: a,
                first: Any?,
                second: Any?,
                subject: String?,
                fields: List<Any>?,
                filled: Boolean,
                mask: Int,
            ): a = model.copy(
                a = if (mask and 1 != 0) model.a else first,
                b = if (mask and 2 != 0) model.b else second,
                c = if (mask and 4 != 0) model.c else subject,
                d = if (mask and 8 != 0 || fields == null) model.d else fields,
                e = if (mask and 16 != 0) model.e else filled,
            )
        }
    }

    /**
     * Whether [fields] may be sent: each field that the form checks is filled.
     */
    fun k(fields: List<Any>): Boolean = fields.all { it !is Field || it.isFilled }

    /**
     * What the form hands on to its observers, in the order posted.
     */
    class Events {
        private val observers = ArrayList<(Any) -> Unit>()

        fun observe(observer: (Any) -> Unit) {
            observers.add(observer)
        }

        fun post(value: Any) {
            observers.toList().forEach { it(value) }
        }
    }

    /** The scheduler the form's work runs on: the main thread's queue. */
    val d: Scheduler = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    /** The chat the form is sent through. */
    var chat: IUsedeskChat? = null

    /** The work last posted to [actionEvents]. */
    var lastAction: Any? = null

    /** The work the form posts (its sending), for those who run it. */
    val actionEvents = Events()

    private val stateObservers = ArrayList<(a_2) -> Unit>()

    var state: a_2 = a_2()
        private set

    /**
     * Applies [update] to the form's state and reports the new state.
     */
    fun j(update: (a_2) -> a_2) {
        state = update(state)
        stateObservers.toList().forEach { it(state) }
    }

    /**
     * Reports the form's state to [observer], now and after each change.
     */
    fun observeState(observer: (a_2) -> Unit) {
        stateObservers.add(observer)
        observer(state)
    }

    fun removeStateObserver(observer: (a_2) -> Unit) {
        stateObservers.remove(observer)
    }

    /** The form's state as the screens of a lifecycle observe it. */
    val c_3 = ModelObservable()

    inner class ModelObservable {
        /**
         * Reports the form's state to [observer] with the state before it (null the first time),
         * now and after each change, until [owner] is destroyed.
         */
        fun b(owner: LifecycleOwner, observer: (a_2?, a_2) -> Unit) {
            var previous: a_2? = null
            val stateObserver: (a_2) -> Unit = { state ->
                val old = previous
                previous = state
                observer(old, state)
            }
            observeState(stateObserver)
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    removeStateObserver(stateObserver)
                }
            })
        }
    }
}
