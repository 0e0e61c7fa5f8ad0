package ru.valnovia.apps.viju

/**
 * Registry key of the account screen component.
 */
typealias ProfileSource = AccountComponent
