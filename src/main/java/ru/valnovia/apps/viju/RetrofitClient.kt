package ru.valnovia.apps.viju

/**
 * The backend's Retrofit as ProviderFactory takes it: it creates the API interfaces.
 */
open class RetrofitClient(val retrofit: Retrofit) {
    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
