package ru.valnovia.apps.viju

import com.bumptech.glide.util.pool.FactoryPools

/** Pools of reusable objects (Glide's factory pools); a [Resetter] empties an object before reuse. */
object ObjectPools {
    interface Resetter : FactoryPools.Resetter<Any>
}

/** The kind of a [Timed] event. */
interface EventType

/** Keeps sessions by their [Handle] ([SessionToken] is one). */
object SessionRegistry {
    interface Handle
}

/** The options a result is launched with (the library's ActivityOptionsCompat). */
open class ResultOptions : androidx.core.app.ActivityOptionsCompat()

/** An action mode of the support library, with its [Callback]. */
abstract class ActionSession : androidx.appcompat.view.ActionMode() {
    interface Callback : androidx.appcompat.view.ActionMode.Callback
}

/** A custom tabs session's callback, handed to the service as a binder ([Stub]). */
interface TabsCallback : android.os.IInterface {
    abstract class Stub : android.os.Binder(), TabsCallback {
        override fun asBinder(): android.os.IBinder = this
    }
}
