package ru.valnovia.apps.viju

import androidx.fragment.app.Fragment
import org.koin.core.parameter.parametersOf

/*
 * The names the screens use to build their component's arguments: the router of the screen
 * (the router of the nearest parent that provides one, else the activity's) and the screen's
 * params, in that order.
 */

/** The component arguments as given: router first, then the screen's params. */
typealias ComponentDependencies = ScopeArguments
typealias ParentComponent = ScopeArguments
typealias SearchDependencies = ScopeArguments

fun componentParametersOf(vararg values: Any?): ScopeArguments = parametersOf(*values)

fun componentParamsOf(vararg values: Any?): ScopeArguments = parametersOf(*values)

fun valueHolderOf(vararg values: Any?): ScopeArguments = parametersOf(*values)

fun dependenciesOf(vararg values: Any?): ScopeArguments = parametersOf(*values)

/** Arguments holding only the screen's router. */
fun parentComponent(router: VideoListView): ScopeArguments = parametersOf(router)

fun requireComponent(router: VideoListView): ScopeArguments = parametersOf(router)

fun resolveDependencies(router: VideoListView): ScopeArguments = parametersOf(router)

fun findComponentDependencies(router: VideoListView): ScopeArguments = parametersOf(router)

fun findDependencies(router: VideoListView): ScopeArguments = parametersOf(router)

fun parametersFor(router: VideoListView): ScopeArguments = parametersOf(router)

/** The router of the screens in [fragment]. */
fun findParentComponent(fragment: Fragment): VideoListView = getRouter(fragment)

fun findComponentHolder(fragment: Fragment): VideoListView = getRouter(fragment)

fun findComponentOwner(fragment: Fragment): VideoListView = getRouter(fragment)

fun parentComponentOwner(fragment: Fragment): VideoListView = getRouter(fragment)

fun componentHolderOf(fragment: Fragment): VideoListView = getRouter(fragment)

fun parentComponentOf(fragment: Fragment): VideoListView = getRouter(fragment)

fun dependenciesOf(fragment: Fragment): VideoListView = getRouter(fragment)

@JvmName("findParentComponentOf")
fun Fragment.findParentComponent(): VideoListView = getRouter(this)

fun Fragment.getRouterAlt(): VideoListView = getRouter(this)

object RouterLocator {
    fun find(fragment: Fragment): VideoListView = getRouter(fragment)
}

object ScopeArgumentsFactory {
    fun of(router: VideoListView): ScopeArguments = parametersOf(router)
}
