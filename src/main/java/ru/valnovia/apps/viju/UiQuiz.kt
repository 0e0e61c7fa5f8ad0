package ru.valnovia.apps.viju

/** An item of a quiz list ([QuizItem]). */
typealias UiQuiz = QuizItem
