package ru.valnovia.apps.viju

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Accepts an attempt's response when there is one and it is successful.
 */
object ResponseFilter : (Response<ResponseBody>?) -> Boolean {
    override fun invoke(response: Response<ResponseBody>?): Boolean = response?.isSuccessful == true
}
