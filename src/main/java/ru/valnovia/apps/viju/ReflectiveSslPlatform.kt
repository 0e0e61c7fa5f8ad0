/*
 * SSL platform built from socket, socket factory and parameter classes whose constructor may throw
 * NoSuchMethodException.
 */
package ru.valnovia.apps.viju

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal class ReflectiveSslPlatform @Throws(NoSuchMethodException::class) constructor(
  sslSocketClass: Class<in SSLSocket>,
  sslSocketFactoryClass: Class<in SSLSocketFactory>,
  paramClass: Class<*>
) : BaseSslPlatform(sslSocketClass) {

  companion object
}
