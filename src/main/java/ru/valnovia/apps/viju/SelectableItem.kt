package ru.valnovia.apps.viju

/** An item of a quiz list that the user can select ([QuizItem]). */
typealias SelectableItem = QuizItem
