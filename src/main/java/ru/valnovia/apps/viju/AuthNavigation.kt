package ru.valnovia.apps.viju

/** The sign-in screens' navigation, as AuthNavigationAdapter serves it; it declares no members. */
interface AuthNavigation
