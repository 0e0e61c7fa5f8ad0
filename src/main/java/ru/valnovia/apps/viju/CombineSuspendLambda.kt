package ru.valnovia.apps.viju

// Combines the two latest values with the transform and emits the result.
fun combineSuspend(
    transform: suspend (Any?, Any?) -> Any?,
): suspend Collector<Any?>.(Array<Any?>) -> Unit = { args ->
    emit(transform(args[0], args[1]))
}
