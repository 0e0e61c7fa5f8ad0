package ru.valnovia.apps.viju

/**
 * The kinoms tape screen's fragment; its body is the class ResultHost.
 */
typealias KinomsTapeFragment = ResultHost
