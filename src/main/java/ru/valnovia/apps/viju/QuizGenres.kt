package ru.valnovia.apps.viju

/**
 * The genre the quiz screen shows (ContentPresenter, the quiz view's implementation, receives one
 * genre).
 */
typealias QuizGenres = ru.vellanix.apps.tv1000play.model.models.content.Genre
