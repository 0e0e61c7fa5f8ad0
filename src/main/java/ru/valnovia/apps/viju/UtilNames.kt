package ru.valnovia.apps.viju

/** A handler of screen transitions; [DefaultHandler] is the one that adds nothing of its own. */
interface TransitionHandler

/** What an error callback ([ErrorCallbackLambda]) is built for. */
interface CallbackTarget

/** A value that a [TypedSerializerBinding] binds to. */
interface Bindable

/** A source shared between its collectors ([NoOpCollector] keeps one). */
interface SharedMarker

/** The outcome of a source's request, paired with its log message in [ResultPair]. */
interface SourceResult

/** A list item of the kind [ItemsFlowProvider] gives, holding a value of type [T]. */
interface ItemModel<T>

/** A [OneArgFunction] that runs [block]. */
fun <P1, R> OneArgFunction(block: (P1) -> R): OneArgFunction<P1, R> = object : OneArgFunction<P1, R> {
    override fun invoke(p1: P1): R = block(p1)
}

/** A view of a screen together with its index (its position among its siblings, or its id). */
class ViewWithIndex {
    data class Entry(val view: android.view.View, val index: Int)
}

/** A method reference bound to its receiver, under its short name; [b_3] is that receiver. */
abstract class qd1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags) {
    val b_3: Any? get() = boundReceiver
}

/** A unit of work that [TaskRunnable] runs behind the crash shield. */
interface Task {
    fun execute()
}
