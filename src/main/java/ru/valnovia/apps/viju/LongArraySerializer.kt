/*
 * Serializes a LongArray one element at a time. Encoding writes the first size values by index.
 * Decoding starts from an empty array and appends each decoded long to an m52 builder that wraps
 * the array.
 */
package ru.valnovia.apps.viju

internal object LongArraySerializer : t13<LongArray, m52>(is3.x(Long.Companion)) {

    override fun q(): LongArray = LongArray(0)

    override fun LongArray.j(): Int = size

    override fun LongArray.n(): m52 = m52(this)

    override fun m(decoder: p50, index: Int, builder: m52, checkIndex: Boolean) {
        val decodeLongElement = decoder.e(b, index)
        builder.c()
        builder.a[builder.b++] = decodeLongElement
    }

    override fun r(encoder: r50, content: LongArray, size: Int) {
        for (index in 0 until size) {
            encoder.B(b, index, content[index])
        }
    }

}
