package ru.valnovia.apps.viju

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import java.lang.ref.WeakReference

/**
 * AppCompat's default night mode: [a] is the mode for all activities. Setting it through
 * AppCompatDelegate.setDefaultNightMode also re-applies it to the active delegates.
 */
object q7 {
    var a: Int
        get() = AppCompatDelegate.getDefaultNightMode()
        set(value) = AppCompatDelegate.setDefaultNightMode(value)

    /**
     * The active delegates. AppCompat keeps its own list private and re-applies the mode to them
     * in setDefaultNightMode, so none are listed here.
     */
    val b: List<WeakReference<ActiveDelegate>> = emptyList()

    /** Lock held while the active delegates are walked. */
    val c_3: Any = Any()

    /**
     * An active delegate; d() re-applies the night mode to its activity.
     */
    class ActiveDelegate(private val delegate: AppCompatDelegate) {
        fun d(): Boolean = delegate.applyDayNight()
    }
}

/**
 * The splash screen of Android 12 and newer, installed through the core-splashscreen library.
 */
class o14(activity: Activity) : SplashThemeHelper(activity) {
    override fun applySplashTheme() {
        activity.installSplashScreen()
    }
}

/**
 * The splash screen's default keep-on-screen condition: it never keeps the splash.
 */
object SplashThemeDefaults {
    val instance: SplashScreen.KeepOnScreenCondition = SplashScreen.KeepOnScreenCondition { false }
}
