package ru.valnovia.apps.viju

/**
 * Super class of the presenters: each is built around the view (or router) that it drives and
 * keeps it for its whole life.
 */
abstract class BasePresenter<V>(view: V) {
    private val attachedView: V = view
}
