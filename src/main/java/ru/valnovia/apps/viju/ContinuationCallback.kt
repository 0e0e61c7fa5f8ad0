/*
 * Bridges a callback to a suspended continuation. Any response given to onResponse resumes it
 * unchecked, and onFailure resumes it with the reported throwable.
 */
package ru.valnovia.apps.viju

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import ru.valnovia.apps.viju.Callback
import retrofit2.Response

class ContinuationCallback(private val cont: ResumableContinuation2<Response<Any>>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        cont.resume(response)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        cont.resumeWithException(t)
    }
}
