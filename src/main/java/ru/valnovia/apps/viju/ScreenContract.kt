/*
 * Combines two base contracts and exposes content plus nested Marker and Factory types.
 */
package ru.valnovia.apps.viju

interface ScreenContract : ContractBase, ContractComponent {

    fun content(): ScreenContent

    interface Marker

    interface Factory
}
