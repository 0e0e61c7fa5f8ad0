package ru.valnovia.apps.viju

/**
 * Registry key of the bonus program details screen component.
 */
typealias EpgSource = BonusProgramComponent
