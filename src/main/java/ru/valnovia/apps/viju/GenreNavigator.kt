package ru.valnovia.apps.viju

/** The genre quiz step's router ([QuizRouter]). */
typealias GenreNavigator = QuizRouter
