/*
 * Finds a connection and codec for the current call and wraps them in an Exchange. It stores that
 * Exchange on the call and continues the chain with a copy that carries it. The call's flags are
 * read and written under the call's own lock. A connect failure is reported to the exchange finder
 * before it propagates.
 */
package ru.valnovia.apps.viju

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.internal.connection.Exchange
import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Response

/** Opens a connection to the target server and proceeds to the next interceptor. */
object ConnectInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val realChain = chain as RealInterceptorChain
    val call = realChain.call
    synchronized(call) {
      // The call must still accept exchanges and must have no request or response body open.
      check(call.expectMoreExchanges) { "released" }
      check(!call.responseBodyOpen)
      check(!call.requestBodyOpen)
    }
    val exchangeFinder = call.exchangeFinder!!
    val client = call.client
    val codec =
        try {
          exchangeFinder.find(
              realChain.connectTimeoutMillis,
              realChain.readTimeoutMillis,
              realChain.writeTimeoutMillis,
              client.pingIntervalMillis,
              client.retryOnConnectionFailure,
              realChain.request.method != "GET",
          ).newCodec(client, realChain)
        } catch (rj: IoRuntimeException) {
          // Records the wrapped cause, then rethrows the same wrapper.
          exchangeFinder.trackFailure(rj.pendingCause)
          throw rj
        } catch (e: IOException) {
          exchangeFinder.trackFailure(e)
          // Plain IOExceptions are recorded and then rethrown wrapped, so both failure paths leave
          // as IoRuntimeException.
          throw IoRuntimeException(e)
        }
    val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
    call.interceptorScopedExchange = exchange
    call.exchange = exchange
    synchronized(call) {
      call.requestBodyOpen = true
      call.responseBodyOpen = true
    }
    // This runs after the exchange is installed, so a cancel that arrives while connecting stops
    // the call before the request proceeds.
    if (call.canceled) throw IOException("Canceled")
    return realChain.copy(exchange = exchange).proceed(realChain.request)
  }
}
