package ru.valnovia.apps.viju

import java.util.regex.Matcher

class MatchResultAdapter(private val matcher: Matcher, private val input: CharSequence) : MatchResult {

    override val range: IntRange
        get() = matcher.start() until matcher.end()

    override val value: String
        get() = matcher.group()

    /** The groups of this match: 0 is the whole match, a group that took no part is null. */
    override val groups: MatchGroupCollection = object : MatchGroupCollection, AbstractCollection<MatchGroup?>() {
        override val size: Int
            get() = matcher.groupCount() + 1

        override fun iterator(): Iterator<MatchGroup?> = indices.asSequence().map { this[it] }.iterator()

        override fun get(index: Int): MatchGroup? {
            val start = matcher.start(index)
            return if (start >= 0) MatchGroup(matcher.group(index), start until matcher.end(index)) else null
        }
    }

    /** The groups' values, with an empty string for a group that took no part. */
    override val groupValues: List<String>
        get() = List(matcher.groupCount() + 1) { matcher.group(it) ?: "" }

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
