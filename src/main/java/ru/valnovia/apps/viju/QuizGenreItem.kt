package ru.valnovia.apps.viju

/** A genre of the quiz list ([UiQuizGenre]). */
typealias QuizGenreItem = UiQuizGenre
