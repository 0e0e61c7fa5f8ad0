/*
 * Base for API clients that attempt a Retrofit call up to three times, check the body for an error
 * payload, then parse it with Gson into the requested class. ResponseSupplier builds each
 * attempt's Call, asking ApiProvider for the API instance for the URL every time it is invoked.
 * ResponseMapper and ResponseFilter turn supplier attempts into responses and pick the accepted
 * one.
 */
package ru.valnovia.apps.viju

import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call

abstract class ApiClient2<API>(
    protected val api: ApiProvider,
    val gson: Gson,
    private val apiClass: Class<API>,
) {
    @Throws(AppException::class)
    fun <RESPONSE> parseResponse(
        urlApi: String,
        responseClass: Class<RESPONSE>,
        call: Function1<API, Call<ResponseBody>>,
    ): RESPONSE {
        val gson = gson
        val supplier = ResponseSupplier(call, this, urlApi)
        var json = ""
        return try {
            // The sequence is lazy, so attempts stop at the first response ResponseFilter accepts;
            // if none of the three pass, AppException is thrown.
            val response = (0 until 3).asSequence().map(ResponseMapper(supplier))
                .filter(ResponseFilter).firstOrNull() ?: throw AppException("Failed to get a response")
            json = response.body()?.string() ?: ""
            try {
                // A body that parses as ErrorResponse with both code and error set becomes
                // AppException(error). Other parse failures here are ignored so normal bodies
                // continue to the real parse.
                val error = gson.fromJson(json, ErrorResponse::class.java)
                if (error.code != null && error.error != null) {
                    throw AppException(error.error)
                }
            } catch (e: AppException) {
                throw e
            } catch (ignore: Exception) {
            }
            gson.fromJson(json, responseClass)
        } catch (e: Exception) {
            if (json.isNotEmpty()) {
                val logMessage = "Failed to parse the response: $json"
            }
            e.printStackTrace()
            throw AppException()
        }
    }

    internal class ResponseSupplier<API>(
        val call: Function1<API, Call<ResponseBody>>,
        val client: ApiClient2<API>,
        val url: String,
    ) : Function0<Call<ResponseBody>> {
        override fun invoke(): Call<ResponseBody> =
            call.invoke(client.api.getApi(url, client.apiClass))
    }
}
