/*
 * Calendar entry message that also carries buttons, a highlight flag, an optional sender reaction,
 * and the name and avatar NamedEntity requires; it passes null as CalendarEntry's last argument.
 */
package ru.valnovia.apps.viju

import java.util.Calendar

class ButtonMessage(
    id: Long,
    createdAt: Calendar,
    text: String,
    convertedText: String,
    val buttons: List<MessageButton>,
    val highlighted: Boolean,
    val sender: Reaction?,
    override val name: String,
    override val avatar: String
) : CalendarEntry(id, createdAt, text, convertedText, null), NamedEntity
