package ru.valnovia.apps.viju

internal object JsonStringEscaper {

    /**
     * Contains `0` to `92` string representation of escaped char.
     * `null` value means the char is in safe range and can be safely appended.
     *
     * [appendEscaped] does not do [String.substring] if the value in string does not have to be escaped.
     */
    internal val escapeStrings = arrayOfNulls<String>(93).apply {
        // Control characters become a \uXXXX escape, e.g. code 0 becomes "\\u0000"
        for (i in 0..0x001F) {
            this[i] =
                "\\u" + (i ushr 12).hexDigit() + (i ushr 8).hexDigit() + (i ushr 4).hexDigit() + i.hexDigit()
        }
        this['"'.code] = "\\\""
        this['\\'.code] = "\\\\"
        this['\t'.code] = "\\t"
        this['\b'.code] = "\\b"
        this['\n'.code] = "\\n"
        this['\r'.code] = "\\r"
        this['\u000C'.code] = "\\f"
    }

    // 1 marks a \uXXXX escape; other non-zero values are the char written after the backslash
    internal val escapeFlags = ByteArray(93).apply {
        for (i in 0..0x001F) this[i] = 1
        this['"'.code] = '"'.code.toByte()
        this['\\'.code] = '\\'.code.toByte()
        this['\t'.code] = 't'.code.toByte()
        this['\b'.code] = 'b'.code.toByte()
        this['\n'.code] = 'n'.code.toByte()
        this['\r'.code] = 'r'.code.toByte()
        this['\u000C'.code] = 'f'.code.toByte()
    }

    /**
     * Appends [string] to this builder as a quoted, escaped JSON string literal.
     */
    @JvmStatic
    public fun StringBuilder.appendEscaped(string: String) {
        append('"')
        var lastPos = 0
        for (curPos in string.indices) {
            val c = string[curPos].code
            // Codes of 93 and above are never escaped, non-ASCII included.
            if (c < escapeStrings.size && escapeStrings[c] != null) {
                append(string, lastPos, curPos)
                append(escapeStrings[c]!!)
                lastPos = curPos + 1
            }
        }

        // If nothing was escaped, lastPos is still 0 and the whole string is appended at once. An
        // empty string yields "\"\"".
        if (lastPos != 0) append(string, lastPos, string.length) else append(string)
        append('"')
    }

    /**
     * Keeps the low 4 bits, so 11 becomes 'b' and 0x1F becomes 'f'.
     */
    private fun Int.hexDigit(): Char {
        val c = this and 0xf
        val base = if (c < 10) '0' else 'a' - 10
        return base + c
    }
}
