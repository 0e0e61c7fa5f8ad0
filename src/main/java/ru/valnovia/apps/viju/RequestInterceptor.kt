/*
 * An interceptor receives a Chain, through which it reads the current request and can proceed with
 * a request.
 */
package ru.valnovia.apps.viju

fun interface RequestInterceptor {
    fun intercept(chain: Chain): LogMessage

    interface Chain {
        fun request(): HttpRequest
        fun proceed(request: HttpRequest): LogMessage
        fun connection(): Tagged?
        fun call(): Call
    }
}
