package ru.valnovia.apps.viju

/**
 * Which of the fixed items the mock collection serves, and the mock main page's moment flags.
 * Every flag can be switched while the app runs; the mock sources read them on each call.
 */
class MyCollectionSettings {
    var contentAEnabled = true
    var contentBEnabled = true
    var contentCEnabled = false
    var contentDEnabled = false
    var momentBEnabled = false
    var momentCEnabled = true
    var momentDEnabled = false
    var momentEEnabled = false
    var factorIsGood = false
    var haveEnoughMoments = false
}
