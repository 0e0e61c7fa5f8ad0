/*
 * Abstract base joining MainDispatcherBase with the ResumeScheduler interface, adding no members.
 */
package ru.valnovia.apps.viju

abstract class ScreenViewModel : MainDispatcherBase(), ResumeScheduler
