/*
 * Parses decimal strings into Int or Long and returns null instead of throwing when the text is
 * empty, is a lone sign, contains a non-digit or falls outside the type's range.
 * throwInvalidNumber is a separate helper that always throws NumberFormatException with the input
 * quoted. Both parsers check against a negative limit before each multiply and subtract, then flip
 * the sign at the end when the input is not negative.
 */
package ru.valnovia.apps.viju

open class NumberParsing : NumberParsingBase() {
    companion object {
        @JvmStatic
        fun throwInvalidNumber(input: String): Nothing {
            throw NumberFormatException("Invalid number format: '$input'")
        }

        // Digits are accumulated as a negative value so that the minimum value can be represented without overflow
        @JvmStatic
        fun parseIntOrNull(s: String): Int? {
            checkRadix(10)
            if (s.length == 0) {
                return null
            } else {
                var i = 0
                var limit: Int
                var hasSign: Boolean
                val firstChar = s[0]
                val firstCharValue = firstChar.code - 48
                // Only characters below '0' reach this branch, so '+' and '-' are handled as signs
                // here. ASCII letters sort above '9' and are rejected later by Character.digit.
                if (firstCharValue < 0) {
                    if (s.length == 1) return null
                    when (firstChar) {
                        '-' -> {
                            hasSign = true
                            // A negative number may reach Int.MIN_VALUE, while a positive one
                            // stops at -Int.MAX_VALUE, so negating the result cannot overflow.
                            limit = Int.MIN_VALUE
                            i = 1
                        }

                        '+' -> {
                            hasSign = false
                            limit = -2147483647
                            i = 1
                        }

                        else -> return null
                    }
                } else {
                    hasSign = false
                    limit = -2147483647
                }

                var result = 0
                val limitForMaxRadix: Int = -59652323
                var limitBeforeMul: Int = limitForMaxRadix

                while (i < s.length) {
                    val digit = Character.digit(s[i], 10)
                    if (digit < 0) {
                        return null
                    } else {
                        // The first time result crosses the coarse threshold, the exact limit / 10
                        // is swapped in. Crossing again after the swap means one more multiply by
                        // 10 would overflow.
                        if (result < limitBeforeMul) {
                            if (limitBeforeMul != limitForMaxRadix) return null
                            limitBeforeMul = limit / 10
                            if (result < limitBeforeMul) {
                                return null
                            }
                        }

                        result *= 10
                        // Checks that subtracting the digit stays within limit. For "2147483648",
                        // result is -2147483640 here and limit + digit is -2147483639, so null is
                        // returned.
                        if (result < limit + digit) {
                            return null
                        }

                        result -= digit
                        ++i
                    }
                }

                // With a leading minus the negative total is already the answer, so "-2147483648"
                // returns Int.MIN_VALUE without overflow.
                return if (hasSign) {
                    result
                } else {
                    -result
                }
            }
        }

        @JvmStatic
        fun parseLongOrNull(s: String): Long? {
            checkRadix(10)
            val length = s.length
            if (length == 0) return null
            var index = 0
            var firstChar = s[index]
            val firstCharCode = firstChar.code
            var limit: Long
            var isNegative: Boolean
            // Uses the same scheme as parseIntOrNull with Long bounds. Any leading character below
            // '0' other than '+' or '-' yields null.
            if (firstCharCode < 48) {
                if (length == 1) return null
                index = 1
                if (firstChar == '-') {
                    isNegative = true
                    limit = Long.MIN_VALUE
                } else {
                    if (firstChar != '+') return null
                    isNegative = false
                    limit = -9223372036854775807L
                }
            } else {
                isNegative = false
                limit = -9223372036854775807L
            }

            var result = 0L

            var limitForMaxRadix: Long = -256204778801521550L

            while (index < length) {
                firstChar = s[index]
                val digit = Character.digit(firstChar.code, 10)
                if (digit < 0) {
                    return null
                }

                if (result < limitForMaxRadix) {
                    if (limitForMaxRadix != -256204778801521550L) {
                        return null
                    }

                    limitForMaxRadix = limit / 10
                    if (result < limitForMaxRadix) {
                        return null
                    }
                }

                result *= 10

                // For "9223372036854775808", result is -9223372036854775800 here, which is below
                // limit + 8 = -9223372036854775799, so null is returned.
                if (result < limit + digit) {
                    return null
                }
                result -= digit.toLong()
                ++index
            }

            return if (isNegative) {
                result
            } else {
                -result
            }
        }
    }
}
