/*
 * A calendar entry that is also an outgoing event; its timestamp defaults to the message id.
 */
package ru.valnovia.apps.viju

import java.util.Calendar

class ChatMessage(
	id: Long,
	createdAt: Calendar,
	text: String,
	convertedText: String,
	override val status: OutgoingEvent.SendStatus,
	override val timestamp: Long = id
) : CalendarEntry(id, createdAt, text, convertedText, null), OutgoingEvent
