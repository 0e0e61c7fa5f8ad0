package ru.valnovia.apps.viju

import androidx.appcompat.widget.Toolbar
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty

/** The obfuscated name of the Toolbar's posted overflow-menu show. */
fun Toolbar.o() {
    showOverflowMenu()
}

/** The obfuscated name of the binding property's posted clear. */
fun LifecycleViewBindingProperty<*, *>.c() = clear()
