package ru.valnovia.apps.viju

import java.util.regex.Matcher

class MatchResultAdapter(private val matcher: Matcher, private val input: CharSequence) : MatchResult {

    override val range: IntRange
        get() = matcher.start() until matcher.end()

    override fun next(): MatchResult? {
        // an empty match must advance by one to avoid matching the same spot again
        val nextStep = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        // Past the end of input there is nothing left to search, so no further match.
        return if (nextStep <= this.input.length) {
            val nextMatcher = matcher.pattern().matcher(input)
            if (nextMatcher.find(nextStep)) MatchResultAdapter(nextMatcher, input) else null
        } else null
    }
}
