package ru.valnovia.apps.viju

import android.content.Context
import android.view.ContextThemeWrapper

/**
 * The application context wrapped with the application theme, so resources resolved through it
 * see the theme's attributes.
 */
class ThemedContext(base: Context, themeResId: Int) : ContextThemeWrapper(base, themeResId)
