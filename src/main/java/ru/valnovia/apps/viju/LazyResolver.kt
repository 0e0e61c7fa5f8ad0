/*
 * When invoked, passes key's certificates and the address URL host to source's chainCleaner, which
 * must be non-null.
 */
package ru.valnovia.apps.viju

import kotlin.jvm.functions.Function0

class LazyResolver(
    val source: CertificateHolder,
    val key: SubtypeValue,
    val address: ConnectionAddress,
) : Function0<Any?> {

    override fun invoke(): Any? = source.chainCleaner!!.clean(key.certificates(), address.url.host)
}
