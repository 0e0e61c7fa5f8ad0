/*
 * Converts chat events into display messages whose text is rendered as simple HTML. parseMessages
 * maps the event type to an incoming flag, parses the creation time and builds a main message from
 * the payload text, followed by an optional bold extra message from the payload message.
 * formatString works line by line: markdown links are matched first, then emails, web URLs and
 * phones only in the gaps left by earlier matches, using matchLinks and getNonLinkedRanges. Each
 * range becomes an anchor or escaped text, and asterisks then become bold or italic tags.
 */
package ru.valnovia.apps.viju

import android.text.TextUtils
import android.util.Patterns
import java.util.Calendar
import java.util.regex.Pattern

open class MessageFormatter : SafeExecutor(2) {
    val emailFinder: Regex = Patterns.EMAIL_ADDRESS.toRegex()
    val phoneFinder: Regex = Patterns.PHONE.toRegex()
    val webUrlFinder: Regex = Patterns.WEB_URL.toRegex()

    /**
     * Matches "[name](url)" where the name has no brackets or parentheses and the url fits the web
     * URL pattern, with an optional trailing slash.
     */
    val markdownLinkFinder: Regex = Pattern.compile("\\[[^\\[\\]\\(\\)]+\\]\\(${webUrlFinder.pattern}/?\\)").toRegex()

    fun parseMessages(event: ChatEvents.ChatEvent?): List<ChatMessage> {
        return tryOrNull {
            // Any other type yields null, and the !! throws inside the tryOrNull block, so the
            // event produces no messages.
            val isIn = when (event!!.type) {
                "operator_to_client" -> false
                "client_to_bot" -> true
                "client_to_operator" -> true
                "bot_to_client" -> false
                else -> null
            }!!
            val createdAt = event.createdAt!!
            // Timestamps without a fraction parse on the first try; a value with a .SSS fraction
            // makes the first parse throw, and the second pattern is used.
            val time: Calendar = try {
                DateUtils.parseCalendar("yyyy-MM-dd'T'HH:mm:ss'Z'", createdAt)
            } catch (e: Exception) {
                DateUtils.parseCalendar("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", createdAt)
            }
            val id = event.id!!
            // When the payload has no message id, the event id is used.
            val messageId = event.payload?.messageId ?: id
            val name = event.name ?: ""
            val avatar = event.payload?.avatar ?: ""

            // Additional message shown next to the main one
            val extraMessages = ArrayList<ChatMessage>()
            // The extra message is HTML-escaped and wrapped in bold tags, with no image and the
            // portrait flag set to false.
            tryOrNull {
                event.payload?.message?.let { message ->
                    ChatMessage(id, messageId, name, avatar, time, false, false, isIn, event.readAt, false, "<b>${TextUtils.htmlEncode(message)}</b>")
                }
            }?.let { extraMessages.add(it) }

            // The main message comes first and is flagged when an extra message exists;
            // filterNotNull drops it if its construction yields null.
            listOf(tryOrNull {
                fun isPortrait(ratio: Double?): Boolean {
                    if(ratio == null)
                        return false
                    // A ratio of 0.75 counts as portrait, while 1.0 does not.
                    return ratio < 1
                }

                ChatMessage(id, messageId, name, avatar, time, event.payload?.image != null,
                    isPortrait(event.payload?.image?.aspectRatio), isIn, event.readAt, extraMessages.isNotEmpty(),
                    formatString(event.payload?.text ?: ""))
            }).plus(extraMessages).filterNotNull()
        } ?: emptyList()
    }

    fun formatString(text: String): String {
        var formatted = text
        try {
            // Split by new lines
            formatted = text.split('\n').asSequence().map { currentLine ->

                // Markdown links have a priority over emails, web links and phones
                val mdLinkRanges = matchLinks(markdownLinkFinder, currentLine, listOf(0..currentLine.length - 1))
                val mailRanges = matchLinks(emailFinder, currentLine, getNonLinkedRanges(currentLine, mdLinkRanges))
                val withMailRanges = mdLinkRanges + mailRanges
                val linkRanges = matchLinks(webUrlFinder, currentLine, getNonLinkedRanges(currentLine, withMailRanges))
                val withLinkRanges = withMailRanges + linkRanges
                val phoneRanges = matchLinks(phoneFinder, currentLine, getNonLinkedRanges(currentLine, withLinkRanges))
                val allLinkRanges = withLinkRanges + phoneRanges
                val plainRanges = getNonLinkedRanges(currentLine, allLinkRanges)

                // The link ranges and plain gaps together cover the line; sorting by start puts
                // the pieces back in line order.
                var formattedLine = buildString {
                    (allLinkRanges + plainRanges).toSet()
                        .sortedBy { it.first }.forEach {
                            var substring = currentLine.substring(it)
                            // Modify link
                            when (it) {
                                in mdLinkRanges -> {
                                    val splitSubstring = substring.trim('[', ')').split("](")
                                    val url = splitSubstring[1]
                                    val name = splitSubstring[0].ifEmpty { url }
                                    substring = linkHtml(url, name)
                                }
                                in linkRanges -> {
                                    substring = linkHtml(substring, substring)
                                }
                                in mailRanges -> {
                                    substring = linkHtml("mailto:$substring", substring)
                                }
                                in phoneRanges -> substring = linkHtml("tel:$substring", substring)
                                else -> substring = TextUtils.htmlEncode(substring)
                            }
                            append(substring)
                        }
                }

                // Format as Markdown
                var boldClosed = true
                var italicClosed = true

                // A double asterisk toggles bold and a single one toggles italic, so "**b** *c*"
                // becomes "<b>b</b> <i>c</i>"; both states start fresh on each line.
                formattedLine = buildString {
                    var i = 0
                    while(i < formattedLine.length) {
                        when(formattedLine[i]) {
                            '*' ->
                                if(formattedLine.getOrNull(++i) == '*') {
                                    boldClosed = !boldClosed
                                    append(if(boldClosed) "</b>" else "<b>")
                                }
                                else {
                                    // Undoes the lookahead, so the character after a single
                                    // asterisk is not skipped.
                                    i--
                                    italicClosed = !italicClosed
                                    append(if(italicClosed) "</i>" else "<i>")
                                }
                            '\n' ->
                                append("<br>")
                            else ->
                                append(formattedLine[i])
                        }
                        // After a double asterisk, i points at the second asterisk, and this step
                        // moves past it.
                        i++
                    }
                }

                formattedLine
            }.joinToString("<br>")
        } catch(e: Exception) {
            // The original text is returned unchanged, because formatted is only assigned after
            // the whole sequence succeeds.
            e.printStackTrace()
        }
        return formatted
    }

    /**
     * Finds all matches of the pattern inside the given ranges of the line
     */
    fun matchLinks(pattern: Regex, line: String, searchRanges: List<IntRange>): List<IntRange> {
        return searchRanges.flatMap { range ->
            pattern.findAll(line.substring(range)).map {
                // Shifts offsets from the substring back into the line; a match at 2..5 inside
                // search range 10..20 becomes 12..15.
                IntRange(it.range.first + range.first, it.range.last + range.first)
            }
        }
    }

    /**
     * Helper function to get all ranges that are not covered by any link in the string
     */
    fun getNonLinkedRanges(line: String, linkRanges: List<IntRange>): List<IntRange> {
        val sortedRanges = linkRanges.sortedBy { it.first }
        // For a line of length 10 with one link at 3..5, the edges are 0..2 and 6..9; with no
        // links, both edges cover the whole line.
        val edgeRanges = sequenceOf(
            0 until (sortedRanges.firstOrNull()?.first ?: line.length),
            (sortedRanges.lastOrNull()?.let { it.last + 1 } ?: 0) until line.length
        )
        // Adjacent links produce an empty gap, which the filter below removes.
        val gapRanges = sortedRanges.indices.mapNotNull { index ->
            if (index < sortedRanges.size - 1) {
                (sortedRanges[index].last + 1) until sortedRanges[index + 1].first
            } else {
                null
            }
        }
        // toSet removes the duplicate edge range that appears when there are no links.
        return (edgeRanges + gapRanges.asSequence())
            .filter { !it.isEmpty() && it.first in 0 until line.length && it.last in 0 until line.length }
            .toSet()
            .toList()
    }

    /**
     * Wraps the text into an html link element
     */
    fun linkHtml(href: String, name: String): String {
        // Both the href and the visible name are escaped, so "&" becomes "&amp;" in each.
        return "<a href=\"${TextUtils.htmlEncode(href)}\">${TextUtils.htmlEncode(name)}</a>"
    }
}
