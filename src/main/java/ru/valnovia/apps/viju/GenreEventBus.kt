package ru.valnovia.apps.viju

/** The genre quiz's navigator ([QuizNavigator]). */
typealias GenreEventBus = QuizNavigator
