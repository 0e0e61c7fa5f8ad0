package ru.valnovia.apps.viju

/**
 * Continuation after a suspension point that receives a value or an exception.
 */
public interface Continuation<in T> {
    /**
     * Context of the coroutine this continuation belongs to.
     */
    val context: CoroutineContext

    /**
     * Resumes with the given result, either a value or an exception.
     */
    public fun resumeWith(result: Result<T>)
}
