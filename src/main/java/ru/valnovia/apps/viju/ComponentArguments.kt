package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment
import org.koin.core.parameter.parametersOf

/**
 * The router of the screens in [fragment], which the fragment's screen component is built with.
 */
fun componentHolder(fragment: Fragment): VideoListView = getRouter(fragment)

/**
 * The arguments a screen component is built from: the screen's router first.
 */
fun componentDependencies(router: VideoListView): ScopeArguments = parametersOf(router)
