package ru.valnovia.apps.viju

/** The quiz's events go to the analytics: the screens' [Analytics] or an analytics service ([Analytics2]). */
interface QuizEventBus {
    fun track(event: BaseEvent)

    fun send(event: BaseEvent) = track(event)
}
