/*
 * Bound reference to an adapter's setList that can be called as a one-argument function. Calling
 * it casts the argument to a List, passes it to the bound adapter and returns Unit.
 */
package ru.valnovia.apps.viju

internal class ListSetterReference(
    receiver: AdapterDelegatesAdapter<*>,
) : BoundFunctionReference(
        1,
        receiver,
        AdapterDelegatesAdapter::class.java,
        "setList",
        "setList(Ljava/util/List;Z)V",
        0,
    ),
    OneArgFunction<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        // An argument that is not a List throws ClassCastException.
        p1 as List<*>
        (this.receiver as AdapterDelegatesAdapter<*>).setList(p1)
        return Unit
    }
}
