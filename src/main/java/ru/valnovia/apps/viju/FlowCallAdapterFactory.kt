/*
 * Lets Retrofit service methods return Flow. Retrofit asks get for each method's return type, and
 * the factory hands back an adapter only for Flow. That adapter turns each call into a cold flow
 * which enqueues a copy of the call. The flow then suspends until ContinuationCallback resumes the
 * continuation it is handed.
 */
package ru.valnovia.apps.viju

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets API interfaces return Flow<T>: each collection sends the request once (a fresh copy of the
 * call) and emits the converted body; a non-2xx status fails the flow with HttpException.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its next factory for any return type that is not Flow.
        if (getRawType(returnType) != Flow::class.java) return null
        require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
        // For Flow<out User> this gives User, the type Retrofit picks the body converter by.
        return FlowCallAdapter<Any>(getParameterUpperBound(0, returnType))
    }

    private class FlowCallAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, Flow<T>> {
        override fun responseType(): Type = bodyType

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<T>): Flow<T> = flow {
            // A Retrofit Call runs only once, so without the clone a second collection would fail.
            val copy = call.clone() as Call<Any>
            val response = suspendCancellableCoroutine<Response<Any>> { cont ->
                cont.invokeOnCancellation { copy.cancel() }
                copy.enqueue(ContinuationCallback(cont))
            }
            if (!response.isSuccessful) throw HttpException(response)
            // A 2xx response with no body, such as 204, fails the flow instead of emitting null.
            emit(response.body() as T? ?: throw IllegalStateException("empty body from ${call.request().url}"))
        }
    }
}
