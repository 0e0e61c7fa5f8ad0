package ru.valnovia.apps.viju

/**
 * Registry key of the Kinoms tape component.
 */
typealias PlayerSource = KinomsTapeComponent
