/*
 * Signs outgoing requests with HMAC-SHA1, while GET requests and any URL containing the
 * session-confirm path pass through as rebuilt copies. For the rest, intercept reads the body into
 * a string, digests it with the shared MD5 instance and formats the current UTC time. It then
 * signs a comma-joined string of those values and adds them as headers. The Content-Type,
 * Content-MD5 and Http-Date headers carry exactly the values that were signed, so they must change
 * together.
 */
@file:Suppress("DEPRECATION_ERROR")

package ru.valnovia.apps.viju

import android.util.Base64

import java.security.MessageDigest
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import org.joda.time.DateTime

class AuthSigningInterceptor : RequestInterceptor {
    // Pattern formatter switched to the US locale, then to UTC
    val dateFormat: DateFormatter = DateTimeFormats.forPattern("EEE, dd MMM yyyy HH:mm:ss").let { formatter ->
        val locale = Locale.US
        if (locale != formatter.locale) {
            DateFormatter(
                formatter.printer,
                formatter.parser,
                locale,
                formatter.offsetParsed,
                formatter.chronology,
                formatter.zone,
                formatter.pivotYear,
                formatter.defaultYear,
            )
        } else {
            formatter
        }
    }.withUtcZone()
    val md5Digest: MessageDigest = MessageDigest.getInstance("MD5")

    override fun intercept(chain: RequestInterceptor.Chain): LogMessage {
        val request = chain.request()
        val path = request.url.text
        if (path.contains("smart_tv_sessions/confirm") || request.method == "GET") {
            // Unsigned requests are passed on as a rebuilt copy
            val url = request.url
            val method = request.method
            val body = request.body
            val tags = if (request.tags.isEmpty()) LinkedHashMap<Class<*>, Any>() else request.tags.toMutableMap()
            val headers = request.headers.newBuilder()
            checkNotNull(url) { "url == null" }
            val builtHeaders = headers.build()
            val immutableTags: Map<Class<*>, Any> = if (tags.isEmpty()) {
                emptyMap()
            } else {
                Collections.unmodifiableMap(LinkedHashMap(tags))
            }
            return chain.proceed(HttpRequest(url, method, builtHeaders, body, immutableTags))
        }

        val gmtDate = DateTime().m(dateFormat) + " GMT"

        val body = request.body
        val bodyString = DataBuffer().apply {
            // A null body writes nothing, so the digest is taken over an empty string.
            body?.writeTo(this)
        }.readString()

        // The shared digest is locked because MessageDigest is not safe for concurrent use. Base64
        // flag 0 ends the output with a line break, which trim() removes.
        val contentMd5 = Base64.encodeToString(synchronized(md5Digest) { md5Digest.digest(bodyString.toByteArray(Charsets.UTF_8)) }, 0).trim()

        val url = request.url
        val reqUri = url.encodedPath() + (url.encodedQuery() ?: "")

        val signedMessage = "${request.method},application/json; charset=UTF-8,$contentMd5,$reqUri,$gmtDate"
        val keySpec = SecretKeySpec("HMAC_SECRET_PLACEHOLDER".toByteArray(Charsets.UTF_8), "HmacSHA1")
        val hmac = Mac.getInstance("HmacSHA1")
        hmac.init(keySpec)
        val signature = Base64.encodeToString(hmac.doFinal(signedMessage.toByteArray(Charsets.UTF_8)), 0).trim()

        val builder = request.newBuilder()
        builder.setHeader("Content-Type", "application/json; charset=UTF-8")
        builder.setHeader("Content-MD5", contentMd5)
        builder.setHeader("Http-Date", gmtDate)
        // An existing non-empty Authorization header is kept rather than replaced.
        if (request.header("Authorization").isNullOrEmpty()) {
            builder.setHeader("Authorization", "APIAuth android:$signature")
        }
        return chain.proceed(builder.build())
    }
}
