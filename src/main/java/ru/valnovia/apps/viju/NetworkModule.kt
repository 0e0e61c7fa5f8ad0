package ru.valnovia.apps.viju

import android.content.Context
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The backend's network stack: one OkHttpClient (ModuleFactory type 0: visitor id and access token
 * headers, request signing, session refresh on 401; no time zone header) and one Retrofit on the base URL setting
 * R.string.backend_base_url (suspend calls and Flow returns); the API interfaces are created from it.
 */
class NetworkModule(
    val baseUrl: String,
    private val authPreferences: AuthPreferences,
    private val visitorIdProvider: VisitorIdProvider,
    private val sessionService: InstanceProvider<ApiService>,
) {

    constructor(
        context: Context,
        authPreferences: AuthPreferences,
        visitorIdProvider: VisitorIdProvider,
        sessionService: InstanceProvider<ApiService>,
    ) : this(context.getString(R.string.backend_base_url), authPreferences, visitorIdProvider, sessionService)

    val okHttpClient: OkHttpClient by lazy {
        ModuleFactory(
            Intrinsics(0),
            Provider { HeaderInterceptor(authPreferences) },
            Provider { HeaderInterceptor(visitorIdProvider) },
            Provider { Interceptor { chain -> chain.proceed(chain.request()) } },
            Provider { SessionAuthenticator(authPreferences, sessionService) },
        ).get() as OkHttpClient
    }

    val retrofit: Retrofit by lazy {
        retrofit2.Retrofit.Builder()
            .baseUrl(baseUrl.trimEnd('/') + '/')
            .client(okHttpClient)
            .addConverterFactory(ResponseConverterFactory())
            .addCallAdapterFactory(FlowCallAdapterFactory())
            .build()
    }

    /** The same Retrofit in the wrapper ProviderFactory takes. */
    val retrofitClient: RetrofitClient by lazy { RetrofitClient(retrofit) }

    fun <T> create(api: Class<T>): T = retrofit.create(api)
}
