package ru.valnovia.apps.viju

/** The quiz's events go to the analytics. */
typealias QuizEventBus = Analytics

/** Reports [event] ([Analytics.track]). */
fun Analytics.send(event: BaseEvent) = track(event)
