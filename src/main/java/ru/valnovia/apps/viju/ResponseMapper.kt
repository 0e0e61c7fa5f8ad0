package ru.valnovia.apps.viju

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * One attempt of ApiClient2.parseResponse: takes a new call from the supplier and runs it; a call
 * that fails to run gives null.
 */
class ResponseMapper(private val supplier: () -> Call<ResponseBody>) : (Int) -> Response<ResponseBody>? {
    override fun invoke(attempt: Int): Response<ResponseBody>? =
        try {
            supplier().execute()
        } catch (e: Exception) {
            null
        }
}
