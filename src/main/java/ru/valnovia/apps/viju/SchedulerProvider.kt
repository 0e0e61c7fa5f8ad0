package ru.valnovia.apps.viju

/**
 * Registry key of the support chat file viewer component.
 */
typealias SchedulerProvider = SupportFileComponent
