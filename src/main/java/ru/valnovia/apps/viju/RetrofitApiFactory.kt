package ru.valnovia.apps.viju

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.HashMap

class RetrofitApiFactory(private val gson: Gson, private val clientFactory: HttpClientFactory) : ApiProvider {
    /**
     * One API instance is kept per key and reused on later calls.
     */
    private val apis: MutableMap<String, Any> = HashMap()

    override fun <API> getApi(baseUrl: String, apiClass: Class<API>): API {
        // Normalizing first lets "…/api" and "…/api//" share one cache entry, and Retrofit rejects
        // a base URL without a trailing slash.
        val normalizedUrl = baseUrl.normalizeUrl()
        val key = apiClass.name + ":" + normalizedUrl
        return apis.getOrPut(key) {
            Retrofit
                .Builder()
                .baseUrl(normalizedUrl.normalizeUrl())
                .client(clientFactory())
                .addConverterFactory(
                    GsonConverterFactory.create(gson)
                )
                .addConverterFactory(ResponseConverterFactory())
                .build()
                .create(apiClass) as Any
        } as API
    }

    fun String.normalizeUrl(): String {
        // All trailing slashes become exactly one: "a/b//" and "a/b" both give "a/b/".
        return this.trimEnd('/') + '/'
    }
}
