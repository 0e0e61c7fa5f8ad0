/*
 * Holds a mutable copy of the settings options and the value factory, each read once from the
 * SettingsSource at construction. Reassigning a property later changes only this object, not the
 * source.
 */
package ru.valnovia.apps.viju

class SettingsState(
    settings: SettingsSource
) {

    var optionA = settings.options.optionA
    var optionB = settings.options.optionB
    var optionC = settings.options.optionC
    var optionD = settings.options.optionD
    var optionE = settings.options.optionE
    var optionF = settings.options.optionF
    var optionG = settings.options.optionG
    var optionH = settings.options.optionH
    var optionI = settings.options.optionI
    var optionJ = settings.options.optionJ
    var optionK = settings.options.optionK
    var optionL = settings.options.optionL
    var valueFactory = settings.valueFactory

}
