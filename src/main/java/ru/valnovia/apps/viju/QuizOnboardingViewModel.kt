package ru.valnovia.apps.viju

/** The view model of the quiz steps ([GenreQuizViewModel]). */
typealias QuizOnboardingViewModel = GenreQuizViewModel
