/*
 * Adapts a receiver into a one-argument function that removes the given model from that receiver.
 */
package ru.valnovia.apps.viju

import ru.valnovia.apps.viju.AdaptedFunctionReference

class RemoveFunctionReference(adapter: Any?) : AdaptedFunctionReference(1, adapter, DelegateAdapter::class.java, "remove", "remove(Ljava/lang/Object;)V", 0), (ParcelableModel) -> Unit {

    /**
     * Casts the receiver to DelegateAdapter, so any other receiver type fails here.
     */
    override fun invoke(p0: ParcelableModel) {
        (this.receiver as DelegateAdapter<ParcelableModel>).remove(p0)
    }

}
