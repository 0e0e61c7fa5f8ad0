package ru.valnovia.apps.viju

/* Содержимое-викторина. */
data class UiQuizContent(
	val video: ContentItem,
	override val id: String = video.id,
	override var isSelected: Boolean = false
) : QuizItem {
	/** The content card itself ([video]). */
	val content: ContentItem get() = video
}
