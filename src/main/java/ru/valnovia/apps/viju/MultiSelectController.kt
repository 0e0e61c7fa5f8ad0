package ru.valnovia.apps.viju

/** The view model of the quiz's selectable list ([GenreQuizViewModel]). */
typealias MultiSelectController = GenreQuizViewModel
