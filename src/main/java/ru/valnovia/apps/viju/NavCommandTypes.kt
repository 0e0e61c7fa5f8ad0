package ru.valnovia.apps.viju

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * A screen the navigator can open. [key] names the back-stack entry and the dialog tag.
 *
 * Screens give their key under one of several names (tag, fragmentTag, screenName, name,
 * screenKey); each name falls back to the next one, and the last one to the class name, so
 * [key] returns whichever name the screen overrides.
 */
interface NavCommand {
    val key: String
        get() = tag
    val tag: String
        get() = fragmentTag
    val fragmentTag: String
        get() = screenName
    val screenName: String
        get() = name
    val name: String
        get() = screenKey
    val screenKey: String
        get() = screenKey()

    fun screenKey(): String = javaClass.name
}

/**
 * The screens returned by the screen factory and passed through the router.
 */
typealias Session2 = NavCommand

/**
 * A screen shown as a fragment; the screen classes implement it under this name.
 */
typealias Screen = FragmentScope

/**
 * Screen shown as a dialog; the dialog is built by dialogProvider each time it is opened.
 */
interface DialogScreen : NavCommand {
    val dialogProvider: () -> DialogFragment
}

/**
 * The router handed to view models and child fragments (the NavigatorWrapper of a key).
 */
typealias Router = VideoListView

/**
 * The activity that hosts the navigator's fragments.
 */
typealias BaseActivity = androidx.fragment.app.FragmentActivity

/**
 * The navigators of the root activity and of chain fragments are FragmentNavigators.
 */
typealias RootNavigator = FragmentNavigator

typealias ChainNavigator = FragmentNavigator

fun createBundle(): android.os.Bundle = android.os.Bundle()

/**
 * Wraps a fragment screen into a chain screen carrying the arguments.
 */
fun wrapWithBundle(screen: FragmentScope, arguments: android.os.Bundle?): FragmentScope =
    screen.wrapWithBundle(arguments)

/**
 * Stores the screen tag under which ComponentProviderProperty keeps the fragment's component.
 */
fun Fragment.setScreenTag(tag: String) {
    arguments = (arguments ?: createBundle()).apply {
        putString("screen_tag_key", tag)
    }
}

fun Fragment.tagFragment(tag: String) = setScreenTag(tag)

/**
 * TabFragment looks up tab fragments by the screen's key.
 */
fun FragmentScope.getTag(): String = key

/**
 * Whether the theme asks for portrait only (the isOnlyPortrait theme attribute).
 */
val android.content.Context.isOnlyPortraitAttr: Boolean
    get() = isOnlyPortraitAttr(this)

/**
 * A tape screen (Kinoms) shown as a fragment.
 */
typealias EmbeddedTapeScreen = FragmentScope
