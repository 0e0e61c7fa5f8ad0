package ru.valnovia.apps.viju

/**
 * An action of the support chat's store, named by its [type] (e.g. "@@server/chat/SEND_MESSAGE").
 */
open class BaseAction(val type: String)

/**
 * An action that sets a part of the support chat's store state; the subclass carries the values
 * (a null value is not set).
 */
abstract class StoreAction
