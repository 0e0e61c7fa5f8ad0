package ru.valnovia.apps.viju

interface StateProvider {
    /**
     * Returns the ViewStateHolder of the implementing owner.
     */
    fun getState(): ViewStateHolder
}
