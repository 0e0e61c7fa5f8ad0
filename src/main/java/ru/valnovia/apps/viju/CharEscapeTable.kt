package ru.valnovia.apps.viju

/**
 * escapeChars has 117 slots because the highest escape letter used, 't', is code 116; flagTable
 * has 126 slots, reaching '}' at 125.
 */
object CharEscapeTable {
    /**
     * Maps an escape letter (such as 'n') to the character it stands for.
     */
    val escapeChars = CharArray(117)

    /**
     * Token class of each character below 126; control characters are marked with 127.
     */
    val flagTable = ByteArray(126)

    // Flag values of any character in table
    const val CF_QUOTE = 1
    const val CF_ESCAPE = 2
    const val CF_WHITESPACE = 3
    const val CF_OBJECT_DELIM = 4
    const val CF_NAME_DELIM = 5
    const val CF_START_CURLY = 6
    const val CF_END_CURLY = 7
    const val CF_START_SQUARE = 8
    const val CF_END_SQUARE = 9

    init {
        initialCharEscapes()
    }

    /**
     * char is the character produced; code is the letter after the backslash.
     */
    fun putEscape(char: Int, code: Char) {
        // 'u' introduces a unicode escape and has no single-character mapping
        if (code != 'u') {
            // A later call for the same letter overwrites the earlier mapping.
            escapeChars[(code.code)] = char.toChar()
        }
    }

    private fun initialCharEscapes() {
        //create escaped chars table
        for (i in 0..31) {
            putEscape(i, 'u')
        }
        putEscape('\b'.code, 'b')
        putEscape('\t'.code, 't')
        putEscape('\n'.code, 'n')
        putEscape('\u000c'.code, 'f')
        putEscape('\r'.code, 'r')
        // '/', '"' and '\\' each map to themselves.
        putEscape('/'.code, '/')
        putEscape('"'.code, '"')
        putEscape('\\'.code, '\\')

        // Marks 0..32 first; the whitespace lines below must come after, or tab, newline, CR and
        // space would stay 127.
        for (i in 0..32)
            flagTable[i] = 127
        flagTable['\t'.code] = CF_WHITESPACE.toByte()
        flagTable['\n'.code] = CF_WHITESPACE.toByte()
        flagTable['\r'.code] = CF_WHITESPACE.toByte()
        flagTable[' '.code] = CF_WHITESPACE.toByte()
        flagTable[','.code] = CF_OBJECT_DELIM.toByte()
        flagTable[':'.code] = CF_NAME_DELIM.toByte()
        flagTable['{'.code] = CF_START_CURLY.toByte()
        flagTable['}'.code] = CF_END_CURLY.toByte()
        flagTable['['.code] = CF_START_SQUARE.toByte()
        flagTable[']'.code] = CF_END_SQUARE.toByte()
        flagTable['"'.code] = CF_QUOTE.toByte()
        flagTable['\\'.code] = CF_ESCAPE.toByte()
    }
}
