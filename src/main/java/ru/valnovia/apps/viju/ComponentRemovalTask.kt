package ru.valnovia.apps.viju

import ru.vellanix.apps.tv1000play.core.dagger.daggercomponent.ComponentProviderProperty

/**
 * Posted when a screen is destroyed: drops that screen's component from the entry the property
 * looked it up in.
 */
class ComponentRemovalTask(
    private val property: ComponentProviderProperty<*, *>,
    private val tag: String
) : Runnable {
    override fun run() {
        property.cachedComponent?.remove(tag)
    }
}
